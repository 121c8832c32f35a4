package com.ixneren.photopicker;

/**
 * Called from the view's onDraw when the shrink animation ends, after the item has left the list.
 */
public interface OnItemRemovedListener {
	/**
	 * A callback on item removal.
	 * @param position the position of the removed item.
	 */
	public void onItemRemoved(int position);
}
