/*
 * Splits a raw threat key of the form name/category[tags] into its parts for the description
 * loader. The constructor parses the key once. isValid then requires every part, and getFullKey
 * derives the normalized cache key. getCategoryPath rebuilds the dotted category used as a file
 * name, and getRiskLevel maps the classifier result to a word.
 */
package com.cyroza.engine.description;

import android.text.TextUtils;

import com.cyroza.engine.support.ThreatClassifier;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DescriptionKey {
	final VirusDescriptionLoader owner;
	private final String rawKey;
	private String virusName, category, group, subgroup, variant;
	private String[] tags;
	private String cachedKey;


	public DescriptionKey(VirusDescriptionLoader owner, String rawKey) {
		this.owner = owner;
		this.rawKey = rawKey;

		// The lazy groups stop at the first slash and at the first bracket that lets the rest
		// still match, so "Trojan/A.B.C[x,y]" gives name "Trojan", category "A.B.C" and tags
		// "x,y". A key without this shape leaves every part null.
		Pattern pattern = Pattern.compile("^(.+?)/(.+?)\\[(.+?)]$");
		Matcher matcher = pattern.matcher(rawKey);
		if (matcher.find()) {
			if (matcher.groupCount() >= 3) {
				virusName = matcher.group(1); // 病毒名
				category = matcher.group(2);  // 分类
				if (!TextUtils.isEmpty(category)) {
					String[] cags;
					cags = category.split("\\.");
					// Only the first three dot parts are kept. A category with fewer parts leaves
					// all three levels null, which makes isValid false.
					if (cags.length >= 3) {
						group = cags[0]; // 系列
						subgroup = cags[1]; // 群组
						variant = cags[2]; // 变种
					}
				}

				String tagsStr = matcher.group(3);   // 标签
				if (TextUtils.isEmpty(tagsStr)) {
					return;
				}
				tags = tagsStr.split(",");
			}
		}   // end if find
	}

	public static String getRawKey(DescriptionKey thiz) {
		return thiz.rawKey;
	}

	public static String getVirusName(DescriptionKey thiz) {
		return thiz.virusName;
	}

	public static String[] getTags(DescriptionKey thiz) {
		return thiz.tags;
	}

	/**
	 * A classifier result of 2 gives "risk" and 3 gives "malicious"; anything else gives an empty
	 * string, and buildDescription then has no risk-level fallback.
	 */
	public final String getRiskLevel() {
		switch (ThreatClassifier.classify(rawKey)) {
			case 2:
				return "risk";
			case 3:
				return "malicious";
			default:
				return "";
		}
	}

	public final boolean isValid() {
		return !TextUtils.isEmpty(rawKey)
				&& !TextUtils.isEmpty(virusName)
				&& !TextUtils.isEmpty(group)
				&& !TextUtils.isEmpty(subgroup)
				&& !TextUtils.isEmpty(variant)
				&& tags != null
				&& tags.length > 0;
	}

	public final String getFullKey() {
		if (!TextUtils.isEmpty(cachedKey)) {
			return cachedKey;
		}
		synchronized (DescriptionKey.class) {
			if (!TextUtils.isEmpty(cachedKey)) {
				return cachedKey;
			}
			String tmpTags = null;
			if (tags != null && tags.length > 0) {
				// Arrays.toString joins with a comma and a space, so tags "x,y" yield "[x, y]" and
				// the full key "Trojan/A.B.C[x, y]", which is not the same text as the raw key.
				tmpTags = Arrays.toString(tags);
			}
			cachedKey = !TextUtils.isEmpty(tmpTags) ? virusName + "/" + category + tmpTags : virusName + "/" + category;
			return cachedKey;
		}
	}

	public final String getCategoryPath() {
		return group + "." + subgroup + '.' + variant;
	}
}
