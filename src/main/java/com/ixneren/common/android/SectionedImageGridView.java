/*
 * Groups a list of labeled items into sections of consecutive equal labels. It flattens them into
 * list rows: one blank row, a header row per titled section, then rows of up to columnCount
 * images. Column count and image size follow the width, so rows are rebuilt when the width changes
 * or, once laid out, when images are set. GridAdapter and the click and focus listeners are given
 * this view.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a scrollable list of sections with images. 
 *
 */
public class SectionedImageGridView extends ListView implements AdapterView.OnItemClickListener {
  ViewFactory viewAdapter;
  
  public List<Labeled> images = new ArrayList<Labeled>();
  public List<Section> sectionList = new ArrayList<Section>();
  /**position to section mapping */
  public List<GridItem> gridItems = new ArrayList<GridItem>();
  GridItemCallback imageClickListener;
  
  // image views stuff
  int columnCount = 1;
  private int preferredImageSize = 140;
  int imageSize = 140;
  
  private GridAdapter gridAdapter = new GridAdapter(this);
  
  View.OnClickListener clickListener = new GridItemClickListener(this);
  View.OnFocusChangeListener focusListener = new GridFocusListener(this);
  
  public SectionedImageGridView(Context context) {
    super(context);
    init();
  }
  
  public SectionedImageGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }
  
  public SectionedImageGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }
  
  private void init() {
    setDivider(null);
    setAdapter(gridAdapter);
    setOnItemClickListener(this);
  }
  
  public void setPreferredImageSize(int size) {
    preferredImageSize = size;
  }
  
  public int getImageSize() {
    return imageSize;
  }
  
  public void setImages(List<? extends Labeled> images) {
    this.images.clear();
    this.images.addAll(images);
    // Before the first layout the width is 0 and the column count is unknown, so onSizeChanged
    // does the rebuild.
    if (getWidth() > 0) {
      rebuildSections();
    }
  }
  
  public void setViewAdapter(ViewFactory adapter) {
    viewAdapter = adapter;
  }
  
  public void setOnImageClickListener(GridItemCallback imageClickListener) {
    this.imageClickListener = imageClickListener;
  }
  
  /**
   * Counts only sections with a non-empty title, so an untitled section is left out.
   */
  public int getNumberOfSections() {
    int sections = 0;
    for (Section section:sectionList) {
      if (section.title != null && section.title.length() > 0) {
        sections ++;
      }
    }
    return sections;
  }
  
  public List<String> getSectionNames() {
    List<String> sections = new ArrayList<String>();
    for (Section section:sectionList) {
      if (section.title != null && section.title.length() > 0) {
        sections.add(section.title);
      }
    }
    return sections;
  }
  
  private void rebuildSections() {
    sectionList.clear();
    
    Section currentSection = null;
    // The start index of the current section; its size is the next start minus this value.
    int currentSectionStart = -1;
    for (int i=0; i<images.size(); i++) {
      Labeled item = images.get(i);
      String section = item.getLabel();
      if (currentSection == null) {
        currentSection = new Section(section, i);
        sectionList.add(currentSection);
        currentSectionStart = i;
      } else {
        // A null label never starts a section, so the item joins the one before. Only the first
        // item may open a section with a null title, and that section gets no header row.
        if (section != null && !section.equals(currentSection.title)) {
          currentSection.size = i - currentSectionStart;
          currentSection = new Section(section, i);
          sectionList.add(currentSection);
          currentSectionStart = i;
        }
      }
    }
    if (currentSection != null) {
      currentSection.size = images.size() - currentSectionStart;
    }
    
    gridItems.clear();
    // row types: 0 = blank, 1 = section header, 2 = images
    gridItems.add(new GridItem(0, 0, 0));
    for (Section section:sectionList) {
      if (section.title != null) {
        // Stores the header's row index in the section.
        section.position = gridItems.size();
        gridItems.add(new GridItem(1, section.startIndex, 0));
      }
      int count = section.size;
      int imageIndex = section.startIndex;
      // Full rows come first, then one partial row; e.g. 7 images in 3 columns give rows of 3, 3
      // and 1.
      while (count >= columnCount) {
        gridItems.add(new GridItem(2, imageIndex, columnCount));
        imageIndex += columnCount;
        count -= columnCount;
      }
      if (count > 0) {
        gridItems.add(new GridItem(2, imageIndex, count));
      }
    }
    
    
    gridAdapter.notifyDataSetChanged();
  }
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Height-only changes keep the layout, since the columns depend only on width.
    if (w == 0 || w == oldw) {
      return;
    }
    
    // Columns are the width over the preferred size, rounded and at least 1; e.g. 1080 / 140 = 7.7
    // gives 8 columns of 135 pixels.
    columnCount = Math.max(1, Math.round((float)w / (float)preferredImageSize));
    imageSize = w / columnCount;
    rebuildSections();
  }
  
  @Override
  public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
    GridItem gridItem = gridItems.get(position);
    
    switch (gridItem.type) {
    // Only header rows respond here, passing the section's first item to the listener.
    case 1: // section header row
      if (imageClickListener != null) {
        Labeled item = images.get(gridItem.startIndex);
        imageClickListener.onItemSelected(item);
      }
      break;
    }
  }
}
