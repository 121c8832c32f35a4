/*
 * Turns MotionEvents into pan, pinch-scale and two-finger rotation values, exposed in the public
 * fields deltaX, deltaY, rotation and scale. onTouchEvent tracks at most two pointer ids and their
 * down positions, then calls updateGesture. updateGesture recomputes the fields from the current
 * positions against the down positions and notifies the GestureListener. onGestureEnded fires when
 * the pointer set changes or the touch ends, before the fields are reset, so the listener can
 * still read the finished gesture.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.view.MotionEvent;

public final class ScaleRotateGestureDetector {

	private GestureListener listener;

	private boolean scaling;

	/**
	 * Pointer ids are -1 when unset; updateGesture does nothing until ACTION_DOWN has set the
	 * primary.
	 */
	private int primaryPointerId;

	private int secondaryPointerId;

	private boolean dragging;

	/**
	 * Anchors the deltas are measured from; they are moved when a pan starts or the pointer set
	 * changes.
	 */
	private float downX;
	private float downY;

	private float secondDownX;
	private float secondDownY;

	private float currentX;
	private float currentY;

	private float secondCurrentX;
	private float secondCurrentY;

	private float dragThreshold;
	private float scaleDistanceThreshold;
	private float spanThreshold;

	/**
	 * Output read by the listener; ACTION_UP and ACTION_CANCEL reset it to 0, 0, 0 and 1.
	 */
	public float deltaX = 0;
	public float deltaY = 0;
	public float rotation = 0;
	public float scale = 1;

	public ScaleRotateGestureDetector(Context context, GestureListener listener) {
		primaryPointerId = -1;
		secondaryPointerId = -1;
		scaling = false;
		dragging = false;
		this.listener = listener;

		// Thresholds scale with screen density. At density 2.0, a pan needs more than 24 px of
		// movement and a pinch needs the finger span to change by more than 48 px. A twist needs
		// the two fingers' travel to differ by at least 16 px.
		float density = context.getResources().getDisplayMetrics().density;
		dragThreshold = 12*density;
		scaleDistanceThreshold = 24*density;
		spanThreshold = 8*density;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		// Masking removes the pointer-index bits so that multi-touch actions match the cases;
		// unhandled actions return false.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			primaryPointerId = ev.getPointerId((ev.getAction() & MotionEvent.ACTION_POINTER_ID_MASK)
					>> MotionEvent.ACTION_POINTER_ID_SHIFT);
			int pointerIndex = ev.findPointerIndex(primaryPointerId);
			if (pointerIndex>=0) {
				downX = ev.getX(pointerIndex);
				downY = ev.getY(pointerIndex);
			}
		}
		break;
		case MotionEvent.ACTION_POINTER_DOWN: {
			// A third finger is ignored. For the second finger, the one-finger gesture is ended
			// and both anchors are reset, so the two-finger values start from zero.
			if (secondaryPointerId < 0) {
				listener.onGestureEnded(this);
				deltaX = 0;
				deltaY = 0;

				int pointerIndex = ev.findPointerIndex(primaryPointerId);
				if (pointerIndex>=0) {
					downX = ev.getX(pointerIndex);
					downY = ev.getY(pointerIndex);
				}

				secondaryPointerId = ev.getPointerId((ev.getAction() & MotionEvent.ACTION_POINTER_ID_MASK)
						>> MotionEvent.ACTION_POINTER_ID_SHIFT);
				pointerIndex = ev.findPointerIndex(secondaryPointerId);
				if (pointerIndex>=0) {
					secondDownX = ev.getX(pointerIndex);
					secondDownY = ev.getY(pointerIndex);
				}

				updateGesture(ev);
			}
		}
		break;
		case MotionEvent.ACTION_POINTER_UP:
			int pointerId = ev.getPointerId((ev.getAction() & MotionEvent.ACTION_POINTER_ID_MASK)
					>> MotionEvent.ACTION_POINTER_ID_SHIFT);
			boolean change=false;
			// Lifting the primary promotes the secondary to primary; lifting any other pointer
			// changes nothing here.
			if (pointerId == secondaryPointerId) {
				secondaryPointerId = -1;
				change = true;
			} else if (pointerId == primaryPointerId) {
				primaryPointerId = secondaryPointerId;

				downX = secondDownX;
				downY = secondDownY;

				secondaryPointerId = -1;

				scaling = false;
				change = true;
			}

			// The ended gesture is reported before rotation and scale reset. The remaining primary
			// is re-anchored at its current position, so the gesture continues without a jump.
			if (change) {
				listener.onGestureEnded(this);

				rotation = 0;
				scale = 1;
				scaling = false;

				int pointerIndex = ev.findPointerIndex(primaryPointerId);
				if (pointerIndex>=0) {
					downX = ev.getX(pointerIndex);
					downY = ev.getY(pointerIndex);
				}
			}
			updateGesture(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			updateGesture(ev);
			break;
		case MotionEvent.ACTION_CANCEL:
		// One last update, then end; all state returns to its initial values, so the next
		// ACTION_DOWN starts fresh.
		case MotionEvent.ACTION_UP:
			updateGesture(ev);

			listener.onGestureEnded(this);

			rotation = 0;
			deltaY = 0;
			deltaX = 0;
			scale = 1;
			scaling = false;
			primaryPointerId = -1;
			secondaryPointerId = -1;
			dragging = false;
			
			break;
		default:
			result = false;
		}
		return result;
	}

	private void updateGesture(MotionEvent ev) {
		if (primaryPointerId < 0) {
			return;
		}
		
		// With a single pointer, getX() and getY() read pointer index 0.
		if (ev.getPointerCount() <= 1) {
			currentX = ev.getX();
			currentY = ev.getY();
		} else {
			int pointerIndex = ev.findPointerIndex(primaryPointerId);
			if (pointerIndex>=0) {
				currentX = ev.getX(pointerIndex);
				currentY = ev.getY(pointerIndex);
			}
		}
		
		if (secondaryPointerId >= 0) {
			int pointerIndex = ev.findPointerIndex(secondaryPointerId);
			if (pointerIndex>=0) {
				secondCurrentX = ev.getX(pointerIndex);
				secondCurrentY = ev.getY(pointerIndex);
			}
		}

		float dx = currentX - downX;
		float dy = currentY - downY;
		if (secondaryPointerId < 0) {
			//pan
			if (dragging || scale!=1 || rotation!=0 || Math.abs(dx)>dragThreshold || Math.abs(dy)>dragThreshold) {
				if (dragging) {
					deltaX = dx;
					deltaY = dy;
				} else {
					dragging = true;
					downX = currentX;
					downY = currentY;
					deltaX = 0;
					deltaY = 0;
				}
				listener.onGestureChanged(this);
			}
		} else {
			//pan, scale & rotate
			float secondDx = secondCurrentX - secondDownX;
			float secondDy = secondCurrentY - secondDownY;
			
			float downDx = secondDownX - downX;
			float downDy = secondDownY - downY;

			float currentDx = secondCurrentX - currentX;
			float currentDy = secondCurrentY - currentY;

			float downDistance = (float) Math.sqrt(downDx*downDx + downDy*downDy);
			float distance = (float) Math.sqrt(currentDx*currentDx + currentDy*currentDy);

			// Once the finger span changes by more than scaleDistanceThreshold, scaling stays on
			// until the pointer set changes. scale is the current span over the down span, so 100
			// px to 150 px gives 1.5. rotation is the change, in degrees, of the angle of the line
			// joining the fingers. Pan deltas are zeroed while scaling.
			if (scaling || Math.abs(downDistance - distance) > scaleDistanceThreshold) {
				//scaling & rotating
				rotation = (float) Math.toDegrees(Math.atan2(currentDy, currentDx)-Math.atan2(downDy, downDx));
				scale = distance/downDistance;
				
				scaling = true;
				
				deltaX = 0;
				deltaY = 0;
				
				listener.onGestureChanged(this);
			} else {
				//panning & maybe rotating
				float distanceDx = (float) Math.sqrt(dx*dx+dy*dy);
				float distanceSecondDx = (float) Math.sqrt(secondDx*secondDx+secondDy*secondDy);

				if (rotation!=0 || Math.abs(distanceDx-distanceSecondDx)>=spanThreshold) {
					rotation = (float) Math.toDegrees(Math.atan2(currentDy, currentDx)-Math.atan2(downDy, downDx));
					if (distanceDx>distanceSecondDx) {
						deltaX = secondDx;
						deltaY = secondDy;
					} else {
						deltaX = dx;
						deltaY = dy;
					}
					scale = 1;
					listener.onGestureChanged(this);
				} else {
					rotation = 0;
					scale = 1;
					
					deltaX = dx;
					deltaY = dy;

					listener.onGestureChanged(this);
				}
			}
		}
	}
}
