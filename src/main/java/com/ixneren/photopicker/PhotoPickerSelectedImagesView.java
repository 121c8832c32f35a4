/*
 * Draws the selected images as a horizontal row of square thumbnails, each as wide as the view is
 * tall. The user can drag the row with damped overscroll that springs back, and tapping the top
 * half of a thumbnail removes it. addImage renders a thumbnail, appends it, scrolls to the right
 * end and returns where the new thumbnail will sit in the window. Removal has two steps:
 * onTouchEvent sets removeStartTime, and onDraw shrinks the thumbnail over REMOVE_ANIM_TIME
 * milliseconds, then drops it from selectedImages and reports its index to the
 * OnItemRemovedListener. scrollX is the x of the first thumbnail: 0 at the left edge, negative
 * when scrolled.
 */
package com.ixneren.photopicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Scroller;

import com.ixneren.common.android.BitmapHelper;
import com.ixneren.common.android.DisplayUtil;
import com.ixneren.common.android.HorizontalAlign;
import com.ixneren.common.android.TextLayout;
import com.ixneren.common.android.VerticalAlign;
import com.ixneren.common.geometry.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that renders a bar with the selected images, allows to scroll them horizontally and to remove them.
 */
public class PhotoPickerSelectedImagesView extends View {
	/**
	 * Milliseconds over which a removed thumbnail's drawn width shrinks to zero before it leaves
	 * the list.
	 */
	private static final int REMOVE_ANIM_TIME = 160;
	private int barSpacing;
	
	private Bitmap removeIcon;
	
	/**
	 * Kept in left-to-right display order; indices reported to the removal listener refer to
	 * positions in this list at the moment of removal.
	 */
	List<SelectedImage> selectedImages = new ArrayList<SelectedImage>();
	
	private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	private float touchDownX;
	private float lastTouchX;
	/**
	 * The resting range is getRightScrollX() to 0; values outside it come from overscroll and are
	 * animated back by scroller.
	 */
	private float scrollX;
	/**
	 * Set to twice the height in onSizeChanged, so it is 0 until the first layout.
	 */
	private float maxOverscroll;
	private float touchSlop; // This is used in order to differentiate between dragging and selecting.
	private boolean dragging = false;
	private Scroller scroller;
	
	private Matrix matrix = new Matrix();
	/**
	 * -1 means none. It is set by a touch-down in the top half and cleared when a drag starts, on
	 * cancel, after a tap starts a removal and in addImage.
	 */
	int highlightedIndex = -1;
	
	private int[] locationInWindow = new int[2];
	/**
	 * The same instance is returned by every addImage call, so each call overwrites what earlier
	 * callers received.
	 */
	private SelectedImageLocation selectedLocation = new SelectedImageLocation();

	private OnItemRemovedListener removeListener = null;
	
	public PhotoPickerSelectedImagesView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	public PhotoPickerSelectedImagesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public PhotoPickerSelectedImagesView(Context context) {
		super(context);
		initialize(context);
	}
	
	private void initialize(Context context) {
		labelPaint.setColor(0xff777777);
		labelPaint.setTextSize(DisplayUtil.dpToPx(context, 18));
		barSpacing = (int)getResources().getDimension(R.dimen.photopicker_selected_bar_spacing);
		
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		touchSlop = DisplayUtil.dpToPx(context, 8);
		scroller = new Scroller(context);
		
		alphaPaint.setAlpha(180);
		highlightPaint.setStyle(Paint.Style.FILL);
		highlightPaint.setColor(0x40ff0000);
	}
	
	public void setOnRemoveListener(OnItemRemovedListener removeListener) {
		this.removeListener = removeListener;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// removeIcon must exist before createThumbnail runs, because every thumbnail draws it; it
		// is scaled to 40% of the height.
		maxOverscroll = 2 * h;
		removeIcon = BitmapHelper.loadScaledBitmap(getResources(), R.drawable.photopicker_ic_remove, (int)(h * 0.4f));
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn before layout, since thumbnails are sized from the height.
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		
		super.onDraw(canvas);
		// While a springback or auto-scroll runs, each frame copies the scroller position and
		// requests another frame.
		if (scroller.computeScrollOffset()) {
			scrollX = scroller.getCurrX();
			invalidate();
			invalidate();
		}
		
		final long time = System.currentTimeMillis();
		if (selectedImages.size() == 0) {
			String label = getResources().getString(R.string.photopicker_nothing_selected);
			canvas.drawText(label,
					TextLayout.getTextX(0f, getWidth(), HorizontalAlign.CENTER, labelPaint, label),
					TextLayout.getTextY(0f, getHeight(), VerticalAlign.CENTER, labelPaint),
					labelPaint);
		} else {
			// Each thumbnail starts where the previous one ended plus barSpacing; with height 100,
			// spacing 10 and scrollX 0 they start at 0, 110 and 220.
			float startX = scrollX;
			for (int i = 0; i < selectedImages.size(); i++) {
				final SelectedImage selectedImage = selectedImages.get(i);					
				
				// We convert the bitmap to a thumbnail the first time we need to draw it
				if (selectedImage.renderedBitmap == null) {
					// addImage already fills renderedBitmap, so this only runs for entries put
					// into selectedImages some other way; the source bitmap is dropped afterwards.
					selectedImage.renderedBitmap = createThumbnail(selectedImage.bitmap, selectedImage.rotation);
					selectedImage.bitmap = null;
				}
				
				
				// Until appearTime passes the image is skipped entirely and takes no space; the
				// view keeps redrawing, then clears appearTime.
				if (selectedImage.appearTime > 0) {
					if (time < selectedImage.appearTime) {
						invalidate();
						continue;
					} else {
						selectedImage.appearTime = 0;
					}
				}
				
				int width = selectedImage.renderedBitmap.getWidth();
				boolean clipped = false;
				if (selectedImage.removeStartTime != 0) {
					clipped = true;
					int timeSinceRemove = (int)(time - selectedImage.removeStartTime);
					// The width is mapped from the time since removal, full width at 0 ms down to
					// 0 at REMOVE_ANIM_TIME, and clamped at 0 so later frames never draw a
					// negative width.
					width = Math.max(0, (int)MathUtils.mapRange(0, REMOVE_ANIM_TIME, timeSinceRemove, width, 0));
					
					// Clipping cuts the bitmap to the shrinking width, and the smaller startX step
					// slides the following thumbnails left during the animation.
					canvas.save(Canvas.CLIP_SAVE_FLAG);
					canvas.clipRect(startX, 0, startX + width, getHeight());
				}
				
				canvas.drawBitmap(selectedImage.renderedBitmap, startX, 0, null);
				
				if (clipped) {
					canvas.restore();
				}
				
				// The highlight covers the full bitmap size, not the clipped width.
				if (i == highlightedIndex) {
					canvas.drawRect(startX, 0,
							startX + selectedImage.renderedBitmap.getWidth(),
							selectedImage.renderedBitmap.getHeight(),
							highlightPaint);
				}
				
				startX += width + barSpacing;
			}
			
			boolean anyRemoved = false;
			boolean removing = false;
			// Walking backwards keeps remove(i) from shifting entries not yet visited.
			for (int i = selectedImages.size() - 1; i >= 0; i--) {
				SelectedImage selectedImage = selectedImages.get(i);
				
				if (selectedImage.removeStartTime != 0 ) {
					if (time >= selectedImage.removeStartTime + REMOVE_ANIM_TIME) {
						// remove item:
						selectedImages.remove(i);
						anyRemoved = true;
						if (removeListener != null) {
							// When several removals finish in one frame, higher indices are
							// reported first, and each index is valid for the list as it is at
							// that moment.
							removeListener.onItemRemoved(i);
						}
					} else {
						removing = true;
					}
				}
			}
			
			// Only once every removal has finished is the row scrolled back if its end now sits
			// left of the right edge.
			if (anyRemoved && !removing) {
				int rightScrollX = getRightScrollX();
				if (scrollX < rightScrollX) {
					scroller.startScroll((int)scrollX, 0, (int) (rightScrollX - scrollX), 0);
				}
			}
			
			// Redrawing continues while any removal animates or one just finished.
			if (anyRemoved || removing) {
				invalidate();
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no images the view handles no drag or tap itself.
		if (selectedImages.size() == 0) {
			return super.onTouchEvent(ev);
		} else {
			final int action = ev.getActionMasked();
			float x = ev.getX();
			final int rightScrollX = getRightScrollX();
			switch (action) {
				case MotionEvent.ACTION_UP:
					dragging = false;
					// A highlight survives to release only if no drag started, so a tap marks that
					// image for removal.
					if (highlightedIndex >= 0 && highlightedIndex < selectedImages.size()) {
						SelectedImage selectedImage = selectedImages.get(highlightedIndex);
						selectedImage.removeStartTime = System.currentTimeMillis();
						highlightedIndex = -1;
						playSoundEffect(SoundEffectConstants.CLICK);
					}
					// Springback: for example scrollX 30 scrolls by -30 back to 0, and scrollX
					// -200 with rightScrollX -130 scrolls by 70.
					if (scrollX > 0) {
						scroller.startScroll((int)scrollX, 0, (int) (-scrollX), 0);
					} else if (scrollX < rightScrollX) {
						scroller.startScroll((int)scrollX, 0, (int) (rightScrollX - scrollX), 0);
					}
					invalidate();
					return true;
					
				case MotionEvent.ACTION_DOWN:
					touchDownX = x;
					float y = ev.getY();
					if (y < getHeight()/2) {
						// Each slot is height plus barSpacing wide; with height 100, spacing 10
						// and scrollX -50, a touch at x 175 gives (175 + 50) / 110 = 2, the third
						// image. A touch in the gap picks the image to its left.
						int index = (int) (touchDownX - scrollX) / (barSpacing + getHeight());
						if (index >= 0 && index < selectedImages.size()) {
							highlightedIndex = index;
							invalidate();
						}
					}
					return true;
					
				case MotionEvent.ACTION_CANCEL:
					dragging = false;
					highlightedIndex = -1;
					invalidate();
					return true;
					
				case MotionEvent.ACTION_MOVE:
					// Movement of at least touchSlop from the down point turns the gesture into a
					// drag and cancels the pending tap.
					if (!dragging && Math.abs(touchDownX - x) >= touchSlop) {
						dragging = true;
						highlightedIndex = -1;
						lastTouchX = x;
					}
					
					if (dragging) {
						float diff = x - lastTouchX;
						if (diff > 1 || diff < -1) {
							// We take 1 is the minimal tolerance to allow for fluctuations.
							if (scrollX > 0 && diff > 0) {
								// We add overscrolling functionality
								scrollX = Math.min(scrollX + diff * MathUtils.mapRange(0, maxOverscroll, scrollX, 1f, 0.2f), maxOverscroll);
								// Lock with max bound, although it should be unnecessary.
							} else if (scrollX < rightScrollX && diff < 0) {
								// Mirrors the left overscroll: the factor falls from 1 at
								// rightScrollX to 0.2 at rightScrollX minus maxOverscroll, and the
								// result is clamped there.
								scrollX = Math.max(scrollX + diff * MathUtils.mapRange(rightScrollX, rightScrollX - maxOverscroll, scrollX, 1f, 0.2f), rightScrollX - maxOverscroll);
								// Lock with max bound, although it should be unnecessary.
							} else {
								// This also covers dragging back toward the resting range from an
								// overscroll, which is not damped.
								scrollX = scrollX + diff;
							}
							
							lastTouchX = x;
							invalidate();
						}
					}
					return true;
			}
		}
		
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Builds a square thumbnail as wide and tall as the view. The larger of the two scale ratios
	 * makes the image cover the square and crops the overflow: a 400x200 bitmap at height 100
	 * scales by max(0.25, 0.5) = 0.5 to 200x100. It is rotated about the center, given a border 5%
	 * of the height wide and the remove icon at (2, 2) with alpha 180.
	 */
	private Bitmap createThumbnail(Bitmap bitmap, int rotation) {
		final int h = getHeight();
		Bitmap renderedBitmap = Bitmap.createBitmap(h, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(renderedBitmap);
		
		matrix.reset();
		
		float scale = Math.max((float)h / bitmap.getWidth(), (float)h / bitmap.getHeight());
		matrix.postTranslate(-bitmap.getWidth()/2, -bitmap.getHeight()/2);
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation);
		matrix.postTranslate(h / 2, h / 2);
		
		canvas.drawBitmap(bitmap, matrix, null);
		
		borderPaint.setStrokeWidth(h * 0.05f);
		canvas.drawRect(0, 0, h, h, borderPaint);
		
		canvas.drawBitmap(removeIcon, 2, 2, alphaPaint);
		
		return renderedBitmap;
	}
	
	/**
	 * The view must already have a nonzero height and a loaded removeIcon, because the thumbnail
	 * is rendered here at once; the passed bitmap is not kept afterwards.
	 */
	public final SelectedImageLocation addImage(Bitmap bitmap, String key, int rotation, int appearTimeMs) {
		SelectedImage selectedImage = new SelectedImage(key, bitmap, rotation);
		selectedImage.renderedBitmap = createThumbnail(bitmap, rotation);
		selectedImage.bitmap = null;
		
		if (appearTimeMs > 0) {
			selectedImage.appearTime = System.currentTimeMillis() + appearTimeMs;
		}
		
		selectedImages.add(selectedImage);
		highlightedIndex = -1;
		invalidate();
		
		int rightScrollX = getRightScrollX();
		// Adding always scrolls toward the right end so the new thumbnail comes into view.
		if (rightScrollX != scrollX) {
			scroller.startScroll((int)scrollX, 0, (int) (rightScrollX - scrollX), 0);
		}
		
		getLocationInWindow(locationInWindow);
		
		selectedLocation.top = locationInWindow[1];
		// This is the x the last thumbnail will have once scrolled to rightScrollX. With width
		// 300, height 100, spacing 10 and four images, content is 430 and rightScrollX is -130, so
		// left is the window x plus 200.
		selectedLocation.left = locationInWindow[0] + rightScrollX + getContentWidth() - getHeight();
		selectedLocation.bitmap = selectedImage.renderedBitmap;
		
		return selectedLocation;
	}
	
	private int getContentWidth() {
		// With n images this is n heights plus n - 1 gaps; with none it is -barSpacing, which
		// still gives a rightScrollX of 0.
		return selectedImages.size() * getHeight() + (selectedImages.size() - 1) * barSpacing;
	}
	
	private int getRightScrollX() {
		// The most negative resting scroll; 0 when all thumbnails fit.
		return Math.min(0, getWidth() - getContentWidth());
	}
}
