/*
 * Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo:convenientbanner 2.0.x API):
 * told the position of a tapped banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
