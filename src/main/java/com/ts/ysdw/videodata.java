package com.ts.ysdw;

/**
 * What a finished download hands to its OnFinishListener.
 */
public class videodata {
}
