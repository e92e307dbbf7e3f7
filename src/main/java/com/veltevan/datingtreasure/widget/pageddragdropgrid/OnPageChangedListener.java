package com.veltevan.datingtreasure.widget.pageddragdropgrid;

/**
 * Told when PagedDragDropGrid shows another page.
 */
public interface OnPageChangedListener {
	void onPageChanged(PagedDragDropGrid sender, int newPageNumber);
}
