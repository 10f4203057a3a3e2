/*
 * Stores the chosen nature index on the company, then shows its display text from DictUtils in the
 * activity's nature field, so the model and the label change together.
 */
package com.elderix.elderix.owner;

import com.elderix.util.DictUtils;

class NatureSelectedListener implements NatureDialog.NatureSelectListener {
    final NatureClickListener parent;

    NatureSelectedListener(NatureClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelect(int nature) {
        parent.activity.company.nature = nature;
        DictUtils dictUtils = new DictUtils(parent.activity);
        parent.activity.natureView.setText(dictUtils.getNature(parent.activity.company.nature));
    }
}
