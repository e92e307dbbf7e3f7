/*
 * Records microphone audio as AMR narrow-band into a per-name file under the temp directory's "my"
 * folder. The path is fixed at construction, start creates and starts a new recorder, and stop
 * ends it. All of them share the volatile recorder field, which is null whenever nothing is
 * recording.
 */
package com.veltevan.datingtreasure.helper;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音：用 MediaRecorder 录 AMR 到 FileUtil.getTempDir() + "my/" + name + ".amr"
 */
public class AudioRecorder {

	private volatile MediaRecorder recorder;
	private String path;

	public AudioRecorder(String name) {
		path = FileUtil.getTempDir() + "my/" + name + ".amr";
	}

	/** 开始录音 */
	public void start() throws IOException {
		File file = new File(path);
		File dir = file.getParentFile();
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(path);
		try {
			recorder.prepare();
			recorder.start();
		} catch (IOException e) {
			// A failed prepare or start releases the half-built recorder and clears the field
			// before rethrowing, so stop returns early and getAmplitude reports 0.
			recorder.release();
			recorder = null;
			throw e;
		} catch (RuntimeException e) {
			recorder.release();
			recorder = null;
			throw e;
		}
	}

	/** 停止录音并释放录音机 */
	public void stop() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} finally {
			recorder.release();
			recorder = null;
		}
	}

	/** 当前音量（上次调用以来的最大振幅，0-32767），未在录音时为 0 */
	public double getAmplitude() {
		// 录音线程在读，界面线程可能同时 stop，先取本地引用
		MediaRecorder r = recorder;
		if (r == null) {
			return 0;
		}
		try {
			return r.getMaxAmplitude();
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
