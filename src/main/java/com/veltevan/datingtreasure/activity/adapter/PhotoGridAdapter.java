/*
 * Splits photo Items into pages of at most 8 tiles for a PagedDragDropGrid and builds each tile's
 * view. addItem, deleteItem and moveItem each change one page's list and then renumber it. After
 * each call, every Item's position equals its index in that page. Moves involving the add tile (id
 * -1) are ignored, so it keeps its place.
 */
package com.veltevan.datingtreasure.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.veltevan.datingtreasure.widget.pageddragdropgrid.PagedDragDropGrid;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of photo Items for PagedDragDropGrid (4 x 2 tiles a page). Each tile's tag is its Item; the add
 * tile (id -1) shows "+" and stays where it is when others are dragged.
 */
public class PhotoGridAdapter implements PagedDragDropGrid.PagedDragDropGridAdapter {
	private static final int COLUMNS = 4, ROWS = 2;

	private final Context context;
	public List<Page> pages = new ArrayList<Page>();

	public static class Page {
		private final List<Item> items = new ArrayList<Item>();

		public List<Item> getItems() {
			return items;
		}

		private void renumber() {
			for (int i = 0; i < items.size(); i++)
				items.get(i).position = i;
		}
	}

	/** items are copied into pages (the list itself stays the caller's); gridview is the grid that shows them */
	public PhotoGridAdapter(Context context, PagedDragDropGrid gridview, List<Item> items) {
		this.context = context;
		// The i == 0 test makes the loop run once even for an empty list, giving one empty page;
		// e.g. 10 items give pages of 8 and 2.
		for (int i = 0; i == 0 || i < items.size(); i += COLUMNS * ROWS) {
			Page page = new Page();
			page.items.addAll(items.subList(i, Math.min(items.size(), i + COLUMNS * ROWS)));
			// Writes position into the caller's Item objects themselves, since the copied list
			// shares them.
			page.renumber();
			pages.add(page);
		}
	}

	public void addItem(int page, Item item) {
		pages.get(page).items.add(item);
		pages.get(page).renumber();
	}

	public void deleteItem(int page, int position) {
		pages.get(page).items.remove(position);
		pages.get(page).renumber();
	}

	@Override
	public void moveItem(int page, int from, int to) {
		List<Item> items = pages.get(page).items;
		// Refused if either end is the add tile, so that tile is neither moved nor displaced.
		if (items.get(from).getId() == -1 || items.get(to).getId() == -1)
			return;
		// Removing and then inserting puts the item at index to of the result; e.g. [A, B, C]
		// moved from 0 to 2 gives [B, C, A].
		items.add(to, items.remove(from));
		pages.get(page).renumber();
	}

	@Override
	public int pageCount() {
		return pages.size();
	}

	@Override
	public int itemCountInPage(int page) {
		return pages.get(page).items.size();
	}

	@Override
	public int rowCount() {
		return ROWS;
	}

	@Override
	public int columnCount() {
		return COLUMNS;
	}

	@Override
	public View view(int page, int index) {
		Item item = pages.get(page).items.get(index);
		View tile;
		if (item.getId() == -1) {
			TextView add = new TextView(context);
			add.setText("+");
			add.setTextSize(36);
			add.setTextColor(0xff999999);
			add.setGravity(Gravity.CENTER);
			tile = add;
		} else {
			ImageView img = new ImageView(context);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			String uri = item.getPhoto();
			ImageLoader.getInstance().displayImage(uri.startsWith("http") ? uri : "file://" + uri, img);
			tile = img;
		}
		tile.setBackgroundColor(0xffffffff);
		// The tag lets the grid map a tile view back to its Item.
		tile.setTag(item);
		return tile;
	}
}
