/*
 * Maps integer codes to display strings: each getter loads one string-array resource through the
 * stored context and returns the entry at that index, loading the array again on every call.
 */
package com.elderix.util;

import android.content.Context;

import com.elderix.elderix.R;

public class DictUtils {
	private Context context = null;

	public DictUtils(Context context) {
		this.context = context;
	}

	public String getSex(int id) {
		// The code is a zero-based index, so a value outside 0 to length-1 throws
		// ArrayIndexOutOfBoundsException.
		return context.getResources().getStringArray(R.array.Sex)[id];
	}

	public String getJobExperience(int id) {
		return context.getResources().getStringArray(R.array.JobExperience)[id];
	}

	public String getJobExperienceInt(int index){
		return context.getResources().getStringArray(R.array.JobExperienceInt)[index];
	}

	public String getSize(int id) {
		return context.getResources().getStringArray(R.array.Size)[id];
	}

	public String getNature(int id) {
		return context.getResources().getStringArray(R.array.Nature)[id];
	}

	public String getDegree(int id) {
		return context.getResources().getStringArray(R.array.Degree)[id];
	}

	public String getJobStatus(int id) {
		return context.getResources().getStringArray(R.array.JobStatus)[id];
	}

	public String getJobHunterExperience(int id) {
		return context.getResources().getStringArray(R.array.JobHunterExperience)[id];
	}
}
