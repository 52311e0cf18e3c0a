/*
 * Turns Android Message objects into scan callbacks. message.what picks the callback, arg1 carries
 * the progress or a finish flag, and obj carries the ScanTask. Subclasses implement the callbacks.
 */
package com.cyroza.engine.dispatch;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * <p>
 * 扫描接口回调方法实现
 * </p>
 */
public abstract class ScanHandler implements Handler.Callback {

	/**
	 * 根据消息类型触发不同的回调
	 * @param message 消息
	 */
	@Override
	public boolean handleMessage(Message message) {
		final int value = message.what;
		// Codes 1 to 7 map to start, progress, result, result update, list ready, finished and
		// cancelled. Any other code is ignored, but the method still returns true.
		switch (value) {
			case 1:
				onStart();
				break;
			case 2:
				onProgress(message.arg1);
				break;
			case 3:
				onResult((ScanTask) message.obj);
				break;
			case 4:
				onResultUpdate((ScanTask) message.obj);
				break;
			case 5: {
				List data = (List) message.obj;
				onListReady();
				int size = 0;
				if (data != null) {
					size = data.size();
				}
				break;
			}
			case 6:
				// A finish message whose arg1 is not 1 triggers no callback.
				if (message.arg1 == 1) {
					onFinished();
				}
				break;
			case 7:
				onCancelled();
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * The start callback.
	 */
	public abstract void onStart();

	/**
	 * 扫描进度回调
	 *
	 * @param progress 进度
	 */
	public abstract void onProgress(int progress);

	/**
	 * 单个结果扫描完成回调。
	 *
	 * @param result 扫描结果
	 */
	public abstract void onResult(ScanTask result);

	/**
	 * 扫描结束回调。
	 */
	public abstract void onFinished();

	/**
	 * 扫描取消回调。
	 */
	public abstract void onCancelled();


	/**
	 * 扫描列表完成回调
	 */
	public abstract void onListReady();

	/**
	 * 扫描结果更新回调
	 */
	public abstract void onResultUpdate(ScanTask result);

}
