// Stand-in for the outside feedback service: no replies ever arrive, so nothing is notified.
package com.feedback;

import android.content.Context;

public class UMFeedbackService {
	/**
	 * Empty here, so no reply notification is ever enabled.
	 */
	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
