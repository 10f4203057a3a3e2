/*
 * Takes the size chosen in the dialog and stores it on the activity's company. It then shows the
 * matching text, looked up through DictUtils, in the activity's sizeView.
 */
package com.elderix.elderix.owner;

import com.elderix.util.DictUtils;

class SizeSelectCallback implements SizeSelectDialog.SizeSelectListener {

    /**
     * The activity is reached through the SizeClickListener that created this callback.
     */
    final SizeClickListener owner;

    SizeSelectCallback(SizeClickListener sizeClickListener) {
        this.owner = sizeClickListener;

    }

    @Override
    public void onSizeSelected(int size) {
        owner.activity.company.size = size;
        DictUtils dictUtils = new DictUtils(owner.activity);
        owner.activity.sizeView.setText(dictUtils.getSize(owner.activity.company.size));
    }
}
