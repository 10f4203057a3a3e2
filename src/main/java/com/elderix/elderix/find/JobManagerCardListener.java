/*
 * Item-click listener tied to JobManagerActivity; its onClick is empty, so taps on items it is
 * attached to do nothing.
 */
package com.elderix.elderix.find;

import android.view.View;

import com.elderix.elderix.staticView.JTShowImageAndTextItemView;

class JobManagerCardListener implements JTShowImageAndTextItemView.OnItemClickListener {
    final JobManagerActivity activity;

    JobManagerCardListener(JobManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
