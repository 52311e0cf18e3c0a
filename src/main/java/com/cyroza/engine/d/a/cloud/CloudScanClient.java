/*
 * Checks the MD5 of each scan task's file against a cloud service over HTTP and writes the
 * verdicts back into the tasks. scan slices the list into batches and calls scanOnce for each
 * batch. scanOnce hashes the files, posts the hashes, parses the reply and returns the tasks it
 * could hash.
 */
package com.cyroza.engine.d.a.cloud;

import android.content.Context;

import com.cyroza.engine.digest.Md5Util;
import com.cyroza.engine.dispatch.ScanTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud hash lookup. POSTs "text/plain" to the configured URL, one line per file:
 * the file's MD5; headers carry the app id, credential and
 * protocol version. The reply has one line per known file, "<md5>,<virus name or White>"; files
 * the reply does not name stay unknown (category 0). Categories: 2 black, 3 white.
 */
public final class CloudScanClient {
    private CloudScanClient() {
    }

    public static List scan(Context context, RequestConfig2 config, List tasks, int batchSize) throws CloudRequestException {
        List<ScanTask> results = new ArrayList<>();
        // A batchSize of 0 or less sends every task in one request. With 250 tasks and batchSize
        // 100, the slices are 0–100, 100–200 and 200–250. If any slice throws, the results of
        // earlier slices are lost.
        int size = batchSize > 0 ? batchSize : tasks.size();
        for (int from = 0; from < tasks.size(); from += size) {
            results.addAll(scanOnce(config, tasks.subList(from, Math.min(tasks.size(), from + size))));
        }
        return results;
    }

    private static List<ScanTask> scanOnce(RequestConfig2 config, List tasks) throws CloudRequestException {
        // Files with equal content share one hash entry, so a single reply line updates every task
        // for that file.
        Map<String, List<ScanTask>> byHash = new HashMap<>();
        int taskCount = 0;
        StringBuilder body = new StringBuilder();
        for (Object o : tasks) {
            ScanTask task = (ScanTask) o;
            String md5 = Md5Util.fileMd5Stream(task.sharedMeta.filePath);
            // A file that cannot be read is skipped and is left out of the returned list.
            if (md5 == null) continue;
            List<ScanTask> same = byHash.get(md5);
            if (same == null) {
                same = new ArrayList<>();
                byHash.put(md5, same);
            }
            same.add(task);
            taskCount++;
            // Each task adds its own line, so a hash shared by two tasks is sent twice.
            body.append(md5).append('\n');
        }
        List<ScanTask> results = new ArrayList<>();
        // If nothing was hashed, no request is made and the result is empty.
        if (byHash.isEmpty()) return results;
        byte[] request = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(config.getUrl()).openConnection();
            conn.setConnectTimeout(config.getTimeout());
            conn.setReadTimeout(config.getTimeout());
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            conn.setRequestProperty("X-App-Id", config.getAppId());
            conn.setRequestProperty("X-Credential", config.getSecretKey());
            conn.setRequestProperty("X-Version", config.getSignature());
            if (config.isForced()) conn.setRequestProperty("Connection", "close");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request);
            }
            int code = conn.getResponseCode();
            // Any status other than 200 is a failure, and the finally block still disconnects.
            if (code != 200) throw new CloudRequestException("cloud scan http " + code);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) reply.write(buf, 0, n);
            }
            // taskCount is at least one here, since byHash is not empty. For example, 330 request
            // bytes plus 70 reply bytes over 10 tasks gives 40 per task.
            long perTask = (request.length + reply.size()) / taskCount;
            for (String line : reply.toString("UTF-8").split("\n")) {
                String[] parts = line.trim().split(",", 2);
                // Lines without a comma are skipped. Splitting with limit 2 keeps any further
                // commas inside the name.
                if (parts.length < 2) continue;
                List<ScanTask> hits = byHash.get(parts[0].trim());
                if (hits == null) continue;
                String name = parts[1].trim();
                for (ScanTask task : hits) {
                    task.routeKey = name;
                    // A name starting with White marks the file clean (3). Any other name is a
                    // detection (2).
                    task.fileCategory = name.startsWith("White") ? 3 : 2;
                    task.cloudResult = name;
                    task.errorCode = 0;
                }
            }
            // Results come back grouped by hash in HashMap order, not in input order. Each task
            // gets the per-task byte average.
            for (List<ScanTask> same : byHash.values()) {
                for (ScanTask task : same) {
                    task.errorFlags = perTask;
                    results.add(task);
                }
            }
            return results;
        } catch (IOException e) {
            throw new CloudRequestException("cloud scan failed", e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
