/*
 * An editing view that keeps a screen-sized RGB_565 working bitmap (screenBitmap) rendered from
 * sourceBitmap through a center, scale and rotation transform. Touch input is routed by the
 * current DrawTool: SMUDGE warps regions with WarpGrid, DRAW strokes paths, MOVE pans, zooms and
 * rotates through ScaleRotateGestureDetector, and POSITION_OBJECT moves an overlay object shown
 * with an outline. Edits land on screenBitmap and set dirty; commitScreen later draws screenBitmap
 * onto bitmapCanvas through the inverse transform. Each finished edit queues a SaveBitmapThread on
 * a single-thread executor, and undo and redo state lives in history and redoHistory, guarded by
 * lock.
 */
package com.ixneren.facezchanger.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixneren.common.android.BitmapHelper;
import com.ixneren.common.android.DisplayUtil;
import com.ixneren.common.android.GestureListener;
import com.ixneren.common.android.SampledBitmap;
import com.ixneren.common.android.ScaleRotateGestureDetector;
import com.ixneren.common.geometry.MathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DrawView extends View implements GestureListener {	
	static int counter = 0;
	/**
	 * Top-left corner, in view pixels, at which onDraw paints the smudge preview selectionBitmap.
	 */
	private int overlayX;
	private int overlayY;
	private ScaleRotateGestureDetector transformHelper;

	Bitmap sourceBitmap;
	Bitmap screenBitmap;
	Canvas bitmapCanvas;
	Canvas screenCanvas;
	/**
	 * Image-space point shown at the screen center; scale maps image pixels to screen pixels.
	 */
	float centerX;
	float centerY;
	float scale;
	/**
	 * Object center in view pixels, clamped to the view bounds; a negative objectScaleX marks a
	 * flipped object and reverses gesture rotation.
	 */
	float objectX;
	float objectY;
	float objectScaleX;
	float objectScaleY;
	float objectRotation;
	
	private WarpGrid warpGrid;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private Bitmap selectionBitmap;
	private Path currentPath = null;
	private Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Bitmap objectBitmap = null;
	Bitmap objectOutlineBitmap = null;
	private Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	Matrix matrix = new Matrix();
	
	float rotation = 0;
	/**
	 * True while screenBitmap holds edits not yet written back by commitScreen.
	 */
	boolean dirty = false;
	private Paint clearPaint = new Paint();
	
	/**
	 * Guards compound checks on history and redoHistory; the synchronized lists only make
	 * single calls atomic.
	 */
	Object lock = new Object();
	List<HistoryEntry> history = Collections.synchronizedList(new ArrayList<HistoryEntry>());
	List<HistoryEntry> redoHistory = Collections.synchronizedList(new ArrayList<HistoryEntry>());
	/**
	 * A single thread runs saves and history clears strictly in submission order.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();
	
	public static String fileNamePrefix = "_ub_";
	public static String fileExtension = ".png";
	private DrawTool mode = DrawTool.SMUDGE;
	
	// Path of the saved history image with the given index, or null when external storage is unavailable
	static String getHistoryFilePath(DrawView view, int index) {
		File dir = view.getContext().getExternalFilesDir(null);
		// For index 3 this yields the files dir + "/_ub_3.png".
		return dir != null ? dir.getPath() + "/" + fileNamePrefix + index + fileExtension : null;
	}
	
	// Restores the view transform and image stored in a history entry
	static void restoreHistoryEntry(DrawView view, HistoryEntry entry) {
		view.centerX = entry.offsetX;
		view.centerY = entry.offsetY;
		view.scale = entry.scale;
		view.rotation = entry.rotation;
		SampledBitmap sb = BitmapHelper.loadSampledBitmap(entry.path, 1, 2);
		Bitmap bitmap;
		if (sb != null) {
			bitmap = sb.bitmap;
		} else {
			bitmap = null;
		}
		if (bitmap != null) {
			// Original entries hold the full source image, so they are drawn onto bitmapCanvas and
			// the screen is rebuilt; other entries are screen snapshots drawn straight onto
			// screenCanvas and marked dirty so a later commit writes them back.
			if (entry.original) {
				view.bitmapCanvas.drawBitmap(bitmap, 0, 0, null);
				bitmap.recycle();
				view.dirty = false;
				view.redrawImage();
			} else {
				view.screenCanvas.drawBitmap(bitmap, 0, 0, null);
				bitmap.recycle();
				view.dirty = true;
			}
		}
		// Runs even when loading fails, leaving the current picture shown.
		view.invalidate();
	}
	
	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}
	
	public DrawView(Context context) {
		super(context);
		initPaints(context);
	}
	
	private void initPaints(Context context) {
		transformHelper = new ScaleRotateGestureDetector(context, this);
		
		clearPaint.setColor(Color.BLACK);
		clearPaint.setStyle(Paint.Style.FILL);
		
		pathPaint.setStyle(Paint.Style.STROKE);
		
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(0xe0ffff40);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Zero-sized bitmaps cannot be created, so layout passes with no size are skipped.
		if (w != 0 && h != 0) {
			Context ctx = getContext();
			int cell = (int) DisplayUtil.dpToPx(ctx, 12);
			warpGrid = new WarpGrid(getWidth(), getHeight(), cell);
			
			if (screenBitmap != null) {
				screenBitmap.recycle();
			}
			
			// The working surface has no alpha channel; areas outside the image are filled black
			// by clearPaint.
			screenBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			screenCanvas = new Canvas(screenBitmap);
			
			// Saved history matches the old screen size, so it is discarded; queuing keeps this
			// after any pending saves.
			executor.execute(new ClearHistoryRunnable(this));
			
			if (sourceBitmap != null) {
				resetView();
			}
		}
	}
	
	final void resetView() {
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		
		int w = getWidth();
		int h = getHeight();
		int iw = sourceBitmap.getWidth();
		int ih = sourceBitmap.getHeight();
		// Integer division: a 1001-pixel-wide image gives centerX 500.
		centerX = iw/2;
		centerY = ih/2;
		rotation = 0;
		
		// Fits the whole image: a 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) =
		// 0.54.
		scale = Math.min(w/(float)iw, h/(float)ih);
		
		redrawImage();
		// Clearing is queued before the save below, so the new base entry survives it.
		clearHistoryFiles();
		// An original entry hands sourceBitmap over without copying it.
		saveHistoryEntry(sourceBitmap, true, centerX, centerY, scale, rotation);
		
	}

	final void redrawImage() {
		if (screenCanvas == null) {
			// not ready yet!
			return;
		}
		
		// Full clear, since the image may not cover the whole screen.
		screenCanvas.drawRect(0, 0, screenBitmap.getWidth(), screenBitmap.getHeight(), clearPaint);
		matrix.reset();
		// Moves the image point (centerX, centerY) to the origin, scales it, then shifts it to the
		// screen center.
		matrix.postTranslate(-centerX, -centerY);
		matrix.postScale(scale, scale);
		matrix.postTranslate(screenBitmap.getWidth()/2, screenBitmap.getHeight()/2);
		
		screenCanvas.drawBitmap(sourceBitmap, matrix, null);
		
		invalidate();
		
		// The screen now matches the source exactly, so nothing needs committing.
		dirty = false;
	}
	
	@Override 
	protected void onDraw(Canvas canvas) {
		// Layers in order: working bitmap, smudge preview, stroke in progress, object outline.
		if (screenBitmap != null) {
			canvas.drawBitmap(screenBitmap, 0, 0, null);
		}
		
		if (selectionBitmap != null) {
			canvas.drawBitmap(selectionBitmap, overlayX, overlayY, null);
		}
		
		
		if (currentPath != null) {
			canvas.drawPath(currentPath, pathPaint);
		}
		
		if (mode == DrawTool.POSITION_OBJECT && objectOutlineBitmap != null) {
			// Live gesture values are layered over the stored object state, so the preview follows
			// the finger while the fields change only in onGestureEnded.
			float dx = transformHelper.deltaX;
			float dy = transformHelper.deltaY;
			float scale = transformHelper.scale;
			float rotation = transformHelper.rotation;
			if (objectScaleX < 0) {
				rotation = -rotation; // if flip, reverse rotation
			}
			matrix.reset();
			// Centers the bitmap on the origin so rotation and scaling, where a negative scale
			// flips, pivot around its middle before it moves to the clamped position.
			matrix.postTranslate(-objectBitmap.getWidth()/2, -objectBitmap.getHeight()/2);
			matrix.postRotate(rotation + objectRotation);
			matrix.postScale(objectScaleX*scale, objectScaleY*scale);
			float cx = MathUtils.clamp(objectX + dx, 0, getWidth());
			float cy = MathUtils.clamp(objectY + dy, 0, getHeight());
			
			matrix.postTranslate(cx,cy);
			canvas.drawBitmap(objectOutlineBitmap, matrix, null);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean consumed;
		if (mode == DrawTool.SMUDGE) { 
			consumed = onSmudgeTouch(event);
		} else if (mode == DrawTool.MOVE) {
			consumed = transformHelper.onTouchEvent(event);
		} else if (mode == DrawTool.DRAW){
						
			// The mask removes the pointer index bits so multi-touch actions compare correctly.
			int action = event.getAction() & MotionEvent.ACTION_MASK;							  
			float x = event.getX();
			float y = event.getY();
		    
		    switch (action) {
	        case MotionEvent.ACTION_DOWN:
	        {
	        	currentPath = new Path();
	        	currentPath.moveTo(x, y);
	        	lastX = x;
	        	downX = x;
	        	lastY = y;
	        	downY = y;
	        	consumed = true;
	            break;
	        }
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	        {
	        	// The finished stroke is burned into screenBitmap, then a snapshot is queued for
	        	// undo.
	        	if (currentPath != null) {
	        		screenCanvas.drawPath(currentPath, pathPaint);
	        		dirty = true;
	        		currentPath = null;
	        		invalidate();
	        		saveHistoryEntry(screenBitmap, false, centerX, centerY, scale, rotation);
	        	}
	            consumed = true;
	            break;
	        }
	        case MotionEvent.ACTION_MOVE:
	        {
	        	// Batched intermediate samples are handled first so fast strokes keep their shape.
	        	for(int i=0; i<event.getHistorySize(); i ++) {
	        		float hx = event.getHistoricalX(i);
	        		float hy = event.getHistoricalY(i);
	        		float dx = hx - lastX;
	        		float dy = hy - lastY;
	        		float d2 = dx*dx + dy*dy;
	        		// Samples within about 1.41 px of the last point are dropped; a step of (1, 1)
	        		// gives d2 = 2 and is skipped.
	        		if (d2 > 2) {
		        		lastX = hx;
		        		lastY = hy;

		        		// A stroke can also start here when no ACTION_DOWN created a path.
		        		if (currentPath == null) {
		    	        	currentPath = new Path();
		    	        	currentPath.moveTo(hx, hy);
		        		} else {
		        			currentPath.lineTo(hx, hy);
		        		}
		    			invalidate();
	        		}
	        	}
	        	float dx = x - lastX;
    			float dy = y - lastY;
    			float d2 = dx*dx + dy*dy;
    			if (d2 > 2) {
    				lastX = x;
    				lastY = y;
    				if (currentPath == null) {
	    	        	currentPath = new Path();
	    	        	currentPath.moveTo(x, y);
	        		} else {
	        			currentPath.lineTo(x, y);
	        		}
    				invalidate();
				}
    				
	            consumed = true;
	            break;
	        }
	        default:
	        {
	        	consumed = super.onTouchEvent(event);
	    	    break;
	        }
		    }
		    
		    
		    
		} else {
			if (mode == DrawTool.POSITION_OBJECT) {
				consumed = transformHelper.onTouchEvent(event);
			} else {
				consumed = super.onTouchEvent(event);	
			}
		 	    
		}
		
		return consumed;
	}

	private boolean onSmudgeTouch(MotionEvent event) {
		boolean consumed;
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		float x = event.getX();
		float y = event.getY();
	    
	    switch (action) {
        case MotionEvent.ACTION_DOWN:
        {
        	// The down position is the fixed anchor; each move redoes the warp from it to the
        	// current finger rather than adding to the previous one.
        	lastX = x;
        	downX = x;
        	lastY = y;
        	downY = y;
        	consumed = true;
            break;
        }
        
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        {
        	warpGrid.resetPoints();
            warpGrid.dragPoint((int) downX, (int) downY, x, y);
            // A null rectangle means the drag moved nothing, so no snapshot is saved.
            Rect r = warpGrid.getChangedRect();
            if (r != null) {
            	consumed = true;
            	Bitmap bitmap;
            	try {
            		// If this allocation fails, the stroke is abandoned and screenBitmap stays
            		// unchanged.
            		bitmap = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.RGB_565);
            	} catch (OutOfMemoryError ne) {
            		break;
            	}
            	
            	Canvas canvas = new Canvas(bitmap);
            	// The negative offset copies region r so its top-left lands at (0, 0).
            	canvas.drawBitmap(screenBitmap, -r.left, -r.top, null);
            	selectionBitmap = warpGrid.warpBitmap(bitmap, r);
            	canvas = new Canvas(screenBitmap);
            	// The warped region is pasted back at its original place and the preview is
            	// cleared.
            	canvas.drawBitmap(selectionBitmap, r.left, r.top, null);
            	selectionBitmap = null;
            	dirty = true;
            	warpGrid.resetPoints();
            	invalidate();
            	saveHistoryEntry(screenBitmap, false, centerX, centerY, scale, rotation);
            }
            consumed = true;
            break;
        }
        case MotionEvent.ACTION_MOVE:
        {
        	float dx = x - lastX;
			float dy = y - lastY;
			float d2 = dx*dx + dy*dy;
			if (d2 > 2) {
				lastX = x;
				lastY = y;
				
				// Moves only build a preview in selectionBitmap; screenBitmap changes on release.
				warpGrid.resetPoints();
        		warpGrid.dragPoint((int) downX, (int) downY, x, y);
        		Rect r = warpGrid.getChangedRect();
	            if (r != null) {
	            	consumed = true;
                	Bitmap bitmap;
                	try {
                		bitmap = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.RGB_565);
                	} catch (OutOfMemoryError ne) {
                		break;
                	}
                	
                	Canvas canvas = new Canvas(bitmap);
                	canvas.drawBitmap(screenBitmap, -r.left, -r.top, null);
                	selectionBitmap = warpGrid.warpBitmap(bitmap, r);
                	overlayX = r.left;
                	overlayY = r.top;
                }
				invalidate();
			}
            consumed = true;
            break;
        }
        default:
        {
        	consumed = super.onTouchEvent(event);
    	    break;
        }
	    }
		return consumed;
	}
	
	void setMode(DrawTool mode) {
		this.mode = mode;
		// MOVE redraws from sourceBitmap, so pending screen edits must be committed first or they
		// would be lost.
		if (mode == DrawTool.MOVE) {
			commitScreen();
		}
		invalidate();
	}
	
	DrawTool getMode() {
		return mode;
	}
	
	@Override
	public final void onGestureChanged(ScaleRotateGestureDetector detector) {
		if (mode == DrawTool.MOVE) {
			// Screen deltas become image deltas by dividing by scale and undoing the view
			// rotation; at scale 2 with no rotation, a 100 px drag right moves the center 50 image
			// pixels left, so the image follows the finger.
			float dx = detector.deltaX/scale;
			float dy = detector.deltaY/scale;
			matrix.reset();
			matrix.postRotate(-this.rotation);
			float[] mapped = {dx, dy};
			matrix.mapVectors(mapped);
			
			screenCanvas.drawRect(0, 0, screenBitmap.getWidth(), screenBitmap.getHeight(), clearPaint);
			
			matrix.reset();
			// Preview only: the stored center, scale and rotation stay unchanged until the gesture
			// ends.
			matrix.postTranslate(-(centerX - mapped[0]), -(centerY - mapped[1]));
			matrix.postRotate(this.rotation + detector.rotation);
			float ts = this.scale*detector.scale;
			matrix.postScale(ts, ts);
			matrix.postTranslate(screenBitmap.getWidth()/2, screenBitmap.getHeight()/2);
			screenCanvas.drawBitmap(sourceBitmap, matrix, null);
		} else if (mode == DrawTool.POSITION_OBJECT) {
			//not used
		} else {
			// nothing
		}
		
		invalidate();
	}

	@Override
	public final void onGestureEnded(ScaleRotateGestureDetector detector) {
		if (mode == DrawTool.MOVE) {
			float dx = detector.deltaX/scale;
			float dy = detector.deltaY/scale;
			matrix.reset();
			matrix.postRotate(-this.rotation);
			float[] mapped = {dx, dy};
			matrix.mapVectors(mapped);
			
			// Same mapping as the preview, now folded into the stored transform.
			centerX -= mapped[0];
			centerY -= mapped[1];
			scale *= detector.scale;
			this.rotation += detector.rotation;
			
			screenCanvas.drawRect(0, 0, screenBitmap.getWidth(), screenBitmap.getHeight(), clearPaint);
			
			matrix.reset();
			matrix.postTranslate(-centerX, -centerY);
			matrix.postRotate(this.rotation);
			matrix.postScale(scale, scale);
			matrix.postTranslate(screenBitmap.getWidth()/2, screenBitmap.getHeight()/2);
			screenCanvas.drawBitmap(sourceBitmap, matrix, null);
		} else if (mode == DrawTool.POSITION_OBJECT) {
			float dx = detector.deltaX;
			float dy = detector.deltaY;
			float scale = detector.scale;
			float rotation = detector.rotation;
			if (objectScaleX < 0) {
				rotation = -rotation; // if flip, reverse rotation
			}
			objectX += dx;
			objectY += dy;
			objectRotation += rotation;
			objectScaleX *= scale;
			objectScaleY *= scale;
			// Keeps the object center inside the view, matching the clamp used by onDraw.
			objectX = MathUtils.clamp(objectX, 0, getWidth());
			objectY = MathUtils.clamp(objectY, 0, getHeight());
		} else {
			// nothing
		}
		
		invalidate();
	}
	
	public Bitmap getBitmap() {
		// Commits first so the returned image includes on-screen edits.
		commitScreen();
		
		return sourceBitmap;
	}
	
	public Bitmap getScreenBitmap() {
		return screenBitmap;
	}
	
	private void commitScreen() {
		if (dirty) {
			matrix.reset();
			// Exact inverse of the screen transform, applied in reverse order: screen center to
			// origin, unscale, unrotate, then back to the image center.
			matrix.postTranslate(-screenBitmap.getWidth()/2, -screenBitmap.getHeight()/2);
			matrix.postScale(1/scale, 1/scale);
			matrix.postRotate(-this.rotation);
			matrix.postTranslate(centerX, centerY);
			bitmapCanvas.drawBitmap(screenBitmap, matrix, null);
			
			dirty = false;
		}
	}
	
	final void setBrush(int color, int brush) {
		pathPaint.setColor(color);
		// The brush index selects alpha and size, and the size in dp is converted to pixels.
		BrushStyle brushStyle = BrushStyle.getBrush(brush);
		pathPaint.setAlpha(brushStyle.alpha);
		pathPaint.setStrokeWidth(DisplayUtil.dpToPx(getContext(), brushStyle.size));
	}
	
	private void recycleObject() {
		if (objectBitmap != null) {
			objectBitmap.recycle();
			objectBitmap = null;
		}
		if (objectOutlineBitmap != null) {
			objectOutlineBitmap.recycle();
			objectOutlineBitmap = null;
		}
		
	}
	
	void setObject(FaceAccessory accessory) {
		recycleObject();

		if (accessory != null) {
			objectBitmap = BitmapHelper.loadBitmapUnscaled(getResources(), accessory.resId);
			objectX = getWidth()/2;
			// The object is sized to span widthFactor of the view width: a 1080 px view,
			// widthFactor 0.5 and a 540 px bitmap give scale 1.0.
			objectY = getHeight() * accessory.heightFactor;
			objectScaleX = objectScaleY = getWidth() * accessory.widthFactor / objectBitmap.getWidth();

			buildOutline();
		}

		invalidate();
	}
	
	void setObjectPath(String path) {
		recycleObject();
		
		if (path != null) {
			SampledBitmap sb = BitmapHelper.loadSampledBitmap(path, 1, 3);
			if (sb != null) {
				objectBitmap = sb.bitmap;
				objectX = getWidth()/2;
				objectY = getHeight()/2;
				// Loaded objects start centered at 40% of the view width.
				objectScaleX = objectScaleY = getWidth() * 0.4f / objectBitmap.getWidth();

				buildOutline();
			}
		}
		
		invalidate();
	}
	
	void setObjectBitmap(Bitmap bitmap) {
		recycleObject();

		// The bitmap is kept as is and is recycled by the next recycleObject.
		objectBitmap = bitmap;
		objectX = getWidth()/2;
		objectY = getHeight()/2;
		objectScaleX = objectScaleY = getWidth() * 0.5f / objectBitmap.getWidth();
		buildOutline();
		
		invalidate();
	}

	private void buildOutline() {
		// The ARGB copy with an inset rectangle is what onDraw shows while the object is
		// positioned.
		objectOutlineBitmap = Bitmap.createBitmap(objectBitmap.getWidth(), objectBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(objectOutlineBitmap);
		canvas.drawBitmap(objectBitmap, 0, 0, null);
		canvas.drawRect(1, 1, objectBitmap.getWidth()-2, objectBitmap.getHeight()-2, outlinePaint);
	}
	
	final void saveHistoryEntry(Bitmap bitmap, boolean original, float centerX, float centerY, float scale, float rotation) {
		Bitmap currentBitmap;
		try {
			// Non-original bitmaps are copied, so the saving thread gets a snapshot while
			// screenBitmap keeps changing.
			if (original) {
				currentBitmap = bitmap;
			} else {
				// TODO don't copy each time (it's expensive)
				currentBitmap = Bitmap.createBitmap(bitmap);
			}
		} catch (Throwable t) {
			// If the copy cannot be made, the edit is kept on screen but gets no undo entry.
			return;
		}

		synchronized (lock) {
			// A new edit invalidates anything that could be redone.
			redoHistory.clear();
		}
		
		DrawActivity activity = getActivity();
		activity.updateUndoRedo();
		
		try {
			// A rejected task, for example after the executor shuts down, is ignored.
			executor.execute(new SaveBitmapThread(this, currentBitmap, original, centerX, centerY, scale, rotation));
		} catch (Throwable t) {
			
		}
	}
	
	final void clearHistoryFiles() {
		executor.execute(new ClearHistoryFilesRunnable(this));
	}

	final DrawActivity getActivity() {
		return (DrawActivity)getContext();
	}
	
	final boolean canUndo() {
		synchronized (lock) {
			// More than one entry is needed because the first entry is the base image and cannot
			// be undone.
			return history.size() > 1;
		}
	}
	
	final boolean canRedo() {
		synchronized (lock) {
			return redoHistory.size() > 0;
		}
	}

}
