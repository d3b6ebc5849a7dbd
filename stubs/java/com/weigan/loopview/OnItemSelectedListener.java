/* Stand-in for LoopView (com.weigan.loopview), which no registry serves: only the members this app calls. */
package com.weigan.loopview;

/** Told the index a wheel settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
