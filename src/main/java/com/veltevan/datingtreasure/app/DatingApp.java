/*
 * Application that sets up the image loader and DateContext at start. It keeps a list of opened
 * activities so exit() can finish them together. getInstance returns null until onCreate has run.
 */
package com.veltevan.datingtreasure.app;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veltevan.datingtreasure.DateContext;
import com.veltevan.datingtreasure.helper.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Application：初始化图片加载器和 DateContext，记录打开的页面以便一起退出
 */
public class DatingApp extends Application {

	private static DatingApp instance;

	/** 屏幕宽高（欢迎页记录） */
	public static int disPlayW;
	public static int disPlayH;

	private List<Activity> activityList = new ArrayList<Activity>();

	public static DatingApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initImageLoader();
		DateContext.getInstance().init(this);
	}

	/** 图片加载器：内存缓存 + 缓存目录下的磁盘缓存 */
	private void initImageLoader() {
		// Uses a 4 MB LRU memory cache and a disk cache with no size limit.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.memoryCache(new LruMemoryCache(4 * 1024 * 1024))
				.diskCache(new UnlimitedDiskCache(new File(FileUtil.getCacheDir())))
				.build();
		ImageLoader loader = ImageLoader.getInstance();
		// 加载器是单例，换了 Application（如测试中每次新建）就按新的重新初始化
		if (loader.isInited()) {
			loader.destroy();
		}
		loader.init(config);
	}

	/** 记录页面 */
	public void addActivity(Activity activity) {
		// Adding the same activity twice is ignored.
		if (!activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	/** 关闭记录的所有页面 */
	public void exit() {
		for (int i = 0; i < activityList.size(); i++) {
			Activity activity = activityList.get(i);
			// Activities already finishing are skipped; the list is cleared afterwards either way.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activityList.clear();
	}
}
