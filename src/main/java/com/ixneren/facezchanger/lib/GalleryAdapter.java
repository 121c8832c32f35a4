/*
 * Feeds the MainActivity gallery grid with a list of picture ids. Each cell shows either the saved
 * thumbnail for its id or a collage built on the spot. A selection mark is shown when the cell's
 * position is in the activity's selectedItems. Cell size comes from the activity's columnWidth.
 */
package com.ixneren.facezchanger.lib;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class GalleryAdapter extends BaseAdapter {

 // Replaces the shown items and refreshes the grid.
 void setItems(List<String> list) {
   items.clear();
   items.addAll(list);
   notifyDataSetChanged();
 }
  
 public GalleryAdapter(MainActivity a) {
   activity=a;
   items=new ArrayList<String>();
 }

 @Override
 public final int getCount() {
   return items.size();
 }

 @Override
 public final long getItemId(int position) {
   // Every item reports id 0, so the grid cannot tell items apart by id. Selection is tracked by
   // position instead.
   return 0;
 }

 @Override
 public final View getView(int position, View view, ViewGroup parent) {
   if(view == null) {
     view=activity.getLayoutInflater().inflate(LayoutIds.gallery_item, null);
     // Recycled views keep the square columnWidth layout set when they were created.
     view.setLayoutParams(new AbsListView.LayoutParams(activity.columnWidth, activity.columnWidth));
   }
   String s;
   ImageView imageview;
   s=(String)getItem(position);
   imageview=(ImageView)view.findViewById(ViewIds.image_view);
   // The previous image is cleared first so a recycled cell does not briefly show an older
   // picture.
   imageview.setImageURI(null);
   // The id "CM" is a special entry. Its image is generated by the collage generator at the column
   // width rather than loaded from a file.
   if(s.equals("CM")) {
     imageview.setImageBitmap(activity.collageGenerator.buildNewCollage(activity.columnWidth));
   } else {
     // Loads the thumbnail file for this id from the path built by ShareFiles.
     imageview.setImageURI(Uri.fromFile(new File(ShareFiles.getThumbPath(activity, s))));
   }
   // INVISIBLE keeps the space, so the cell layout does not shift.
   view.findViewById(ViewIds.selected).setVisibility(((activity.selectedItems.contains(Integer.valueOf(position))) ? View.VISIBLE : View.INVISIBLE));
   return view;
 }

 @Override
 public final Object getItem(int position) {
   return items.get(position);
 }

 final MainActivity activity;
 /**
  * This is the backing list. setItems copies entries into it instead of keeping the caller's list.
  */
 List<String> items;
}
