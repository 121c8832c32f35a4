/*
 * Feeds SelectObjectActivity's items list to an AbsListView, building or reusing one square
 * FitBitmapView per cell and filling it according to the item's type. It reads the activity's
 * items, itemWidth and spacing on every call instead of holding copies, so each cell shows the
 * list as it stands when the view next asks for it.
 */
package com.ixneren.facezchanger.lib;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

final class ObjectAdapter extends BaseAdapter {
      final SelectObjectActivity activity;

      ObjectAdapter(SelectObjectActivity activity) {
         this.activity = activity;
      }

      @Override
      public int getCount() {
         return this.activity.items.size();
      }

      @Override
      public Object getItem(int position) {
         return this.activity.items.get(position);
      }

      @Override
      public long getItemId(int position) {
         // Every row reports id 0, so the id passed to click callbacks cannot tell rows apart;
         // ObjectItemClickListener looks items up by position instead.
         return 0;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         FitBitmapView view = null;
         // Only freshly created views get the square itemWidth layout and the padding. Recycled
         // views keep what they were built with.
         if (convertView == null) {
            view = new FitBitmapView(this.activity, this.activity);
            view.setLayoutParams(new AbsListView.LayoutParams(this.activity.itemWidth, this.activity.itemWidth));
            view.setPadding(this.activity.spacing, this.activity.spacing, this.activity.spacing, this.activity.spacing);
         } else {
            view = (FitBitmapView) convertView;
         }

         ObjectItem item = this.activity.items.get(position);
         switch (item.type) {
            case BUILTIN:
               view.loadBitmap(item.builtinItem.thumbResId);
               break;
            case ADDON_PACKAGE:
               // Decodes the add-on file on every bind, recycled views included;
               // BitmapFactory.decodeFile returns null when the file can't be read or decoded.
               view.bitmap = BitmapFactory.decodeFile(item.addonPath);
               view.showOverlay = item.hasBadge;
               view.matrixDirty = true;
               break;
            case LOCKED_THUMBNAIL:
               view.loadBitmap(item.thumbnailResId);
         }

         return view;
      }
   }
