package com.norvotec.jd831.ui.common;

/**
 * The video recording that the add forms start for result 211 without extras: the recording
 * screen of VideoRecordNoStepActivity with its defaults (no minimum length, at most 60 s, back
 * camera); the file path comes back as the "path" result extra.
 */
public class VideoRecordNoActivity extends VideoRecordNoStepActivity {
}
