/*
 * Stand-in for the renderer library "myplayer" that MyNativePlayer loads. It decodes and draws
 * nothing: open succeeds only for a readable file, which then reports a fixed 1280x720 size and a
 * 120 s duration, and the play/pause state and position are kept as they are told.
 */
#include <jni.h>
#include <unistd.h>

#define FN(name) Java_com_zennora_player_nativeplayer_MyNativePlayer_##name
#define WIDTH 1280
#define HEIGHT 720
#define DURATION 120

static int opened = 0;
static int playing = 0;
static double position = 0;

JNIEXPORT jint JNICALL FN(open)(JNIEnv *env, jobject self, jstring video) {
    const char *path = (*env)->GetStringUTFChars(env, video, NULL);
    opened = access(path, R_OK) == 0;
    (*env)->ReleaseStringUTFChars(env, video, path);
    playing = 0;
    position = 0;
    return opened ? 0 : -1;
}

/* No remote stream can be reached here. */
JNIEXPORT jint JNICALL FN(remodeOpen)(JNIEnv *env, jobject self, jstring url, jstring ip, jint port) { return -1; }

JNIEXPORT void JNICALL FN(close)(JNIEnv *env, jobject self) { opened = playing = 0; position = 0; }

JNIEXPORT jint JNICALL FN(play)(JNIEnv *env, jobject self, jdouble start, jint audio, jint video, jint header) {
    if (!opened) return -1;
    position = start;
    playing = 1;
    return 0;
}

JNIEXPORT void JNICALL FN(pause)(JNIEnv *env, jobject self) { playing = 0; }
JNIEXPORT void JNICALL FN(resume)(JNIEnv *env, jobject self) { playing = opened; }

JNIEXPORT jint JNICALL FN(seek)(JNIEnv *env, jobject self, jdouble s) {
    if (!opened) return -1;
    position = s;
    return 0;
}

JNIEXPORT jdouble JNICALL FN(getCurrentTime)(JNIEnv *env, jobject self) { return position; }
JNIEXPORT jint JNICALL FN(getDuration)(JNIEnv *env, jobject self) { return opened ? DURATION : 0; }
JNIEXPORT jint JNICALL FN(getVideoWidth)(JNIEnv *env, jobject self) { return opened ? WIDTH : 0; }
JNIEXPORT jint JNICALL FN(getVideoHeight)(JNIEnv *env, jobject self) { return opened ? HEIGHT : 0; }
JNIEXPORT jint JNICALL FN(isPlaying)(JNIEnv *env, jobject self) { return playing; }
JNIEXPORT jint JNICALL FN(isvideoend)(JNIEnv *env, jobject self) { return !opened || position >= DURATION; }

/* Nothing is drawn, buffered or recorded, so these only answer. */
JNIEXPORT jint JNICALL FN(attach)(JNIEnv *env, jobject self, jobject surface) { return 0; }
JNIEXPORT void JNICALL FN(detach)(JNIEnv *env, jobject self) {}
JNIEXPORT jint JNICALL FN(setVideoMode)(JNIEnv *env, jobject self, jint mode) { return 0; }
JNIEXPORT jint JNICALL FN(setDebugMod)(JNIEnv *env, jobject self, jint mode) { return 0; }
JNIEXPORT jint JNICALL FN(setVfpFlag)(JNIEnv *env, jobject self, jint flag) { return 0; }
JNIEXPORT void JNICALL FN(pauseRead)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL FN(resumeRead)(JNIEnv *env, jobject self) {}
JNIEXPORT jint JNICALL FN(GetVideoBuffSize)(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL FN(StartRecoder)(JNIEnv *env, jobject self, jstring file) { return -1; }
JNIEXPORT jint JNICALL FN(CancelRecord)(JNIEnv *env, jobject self) { return 0; }
