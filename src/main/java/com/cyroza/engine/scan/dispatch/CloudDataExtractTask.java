/*
 * Runs a cloud scan over items gathered from a ScanSource and resumes from cached records when an
 * earlier run stopped short. run either collects afresh through loadCloudData or reuses
 * cloud-pending records of cache kind 2. It checks each item with scanEntry until limit items are
 * marked for the cloud, and only if every item was checked does it submit with scanItems and stamp
 * BananaScanTime. loadCloudData stamps the extract start time, so a run cut off by the limit
 * leaves the start time newer than BananaScanTime and the next run takes the cached path.
 */
package com.cyroza.engine.scan.dispatch;

import com.cyroza.engine.dispatch.ScanTask;
import com.cyroza.engine.dispatch.ScanTaskMeta;
import com.cyroza.engine.pkginfo.CloudScanRunner;
import com.cyroza.engine.d.a.search.ScanSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

final class CloudDataExtractTask extends CloudScanTask {

	private ScanSource dataSource;
	private final int limit;


	CloudDataExtractTask(ScanSource source, int limit) {
		this.dataSource = source;
		this.limit = limit;
	}

	@Override
	public void reset() {
		super.reset();
		dataSource = null;
	}

	@Override
	public void run() {
		scanning = true;
		scanFinished = false;
		boolean freshExtract = true;

		// extract again when never extracted or extracted before the last scan
		long startTime = sdk.getPreferences().getLong("BG_EXTRACT_CLOUD_DATA_START");
		freshExtract = startTime == 0 || (startTime - sdk.getPreferences().getLong("BananaScanTime") < 0);

		List<ScanTask> list = null;
		if (freshExtract) {
			list = loadCloudData(null);
		} else {
			Map<String, ScanTask> map = cache.getRecords(2);
			if (map != null) {
				list = new ArrayList<>();
				for (Map.Entry<String, ScanTask> entry : map.entrySet()) {
					ScanTask item = entry.getValue();
					if (item.sharedMeta.cloudPending) {
						list.add(item);
					}
				}
				list.size();
			}
		}

		if (list == null || list.isEmpty()) {
			items = new ArrayList<ScanTask>();
			scanning = false;
			scanFinished = true;
			reset();
			return;
		}

		List<ScanTask> result = new ArrayList<>();
		int[] counter = new int[1];
		while (!list.isEmpty()) {
			ScanTask item = list.remove(0);
			scanEntry(result, item, counter);

			// Only items scanEntry moves to category 11 raise the counter, so items resolved
			// locally do not use up the limit. Items left unchecked in list block the submit
			// below.
			if (counter[0] == limit) break;
		}

		items = result;

		if (list.isEmpty()) {
			if (canScan()) {
				// On the cached path, processPending first reconciles with a new collection and
				// refuses when the new items reach the limit.
				if (freshExtract || processPending(items)) {
					scanItems(true);
					ResultQueue.post(cache, 4);
					sdk.getPreferences().saveLong("BananaScanTime", System.currentTimeMillis());
				}
			}
		}

		scanning = false;
		scanFinished = true;
		reset();
	}


	/**
	 * Collects afresh into a map keyed by file hash and drops from list any item whose hash is no
	 * longer collected. Already-seen entries are removed from the new collection, and the
	 * remaining ones are checked into list. Returns true when nothing was collected, and false
	 * when the limit is hit while new items remain unchecked.
	 */
	private boolean processPending(List<ScanTask> list) {
		Map<String, ScanTask> map = new LinkedHashMap<>();
		List<ScanTask> cloudList = loadCloudData(map);
		if (cloudList == null || cloudList.isEmpty()) {
			return true;
		}

		ScanTask item;
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			item = (ScanTask) iterator.next();
			ScanTask item2 = map.get(ScanTaskMeta.getFileHashOf(item.sharedMeta));
			if (item2 == null) {
				ScanTaskMeta.getFileHashOf(item.sharedMeta);
				iterator.remove();
			} else {
				cloudList.remove(item2);
			}
		}

		cloudList.size();

		if (!cloudList.isEmpty()) {
			int[] counter = new int[1];
			Iterator<ScanTask> iterator2 = cloudList.iterator();
			while (iterator2.hasNext()) {
				item = iterator2.next();
				scanEntry(list, item, counter);

				if (counter[0] == limit && iterator2.hasNext()) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * The runner may swap the task through ref. A null return means the item was not resolved
	 * locally, and only items still at category 0 or 8 are moved to 11, cached and counted in the
	 * caller's one-element counter.
	 */
	private void scanEntry(List<ScanTask> result, ScanTask task, int[] counter) {
		AtomicReference<ScanTask> ref = new AtomicReference<>(task);

		task = CloudScanRunner.scan(ref, cache, config, sdk.getContext(), null, null, false);

		ScanTask item = ref.get();
		if (task == null) {
			if (item.fileCategory == 0 || item.fileCategory == 8) {
				item.fileCategory = 11;
				cache.put(item, 2, false);

				counter[0]++;
			}

			result.add(item);
		} else {
			result.add(task);
		}
	}

	/**
	 * Stamps the start time even when nothing is collected, marks every item category 8 and saves
	 * the list under cache kind 2. For duplicate hashes, the later item wins in the map.
	 */
	private List<ScanTask> loadCloudData(Map<String, ScanTask> map) {
		List<ScanTask> list = dataSource.collect();
		sdk.getPreferences().saveLong("BG_EXTRACT_CLOUD_DATA_START", System.currentTimeMillis());

		if (list == null || list.isEmpty()) {
			return null;
		}

		list.size();

		for (ScanTask item : list) {
			item.fileCategory = 8;
			if (map != null) {
				map.put(ScanTaskMeta.getFileHashOf(item.sharedMeta), item);
			}
		}

		cache.save(list, 2);
		return list;
	}


}
