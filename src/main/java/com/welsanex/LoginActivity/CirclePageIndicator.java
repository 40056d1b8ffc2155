/*
 * Draws a row of circles, one per page of the adapter of the bound ViewPager, filling the circle
 * at currentPage and outlining the rest. setViewPager makes this view the pager's page change
 * listener. After that, onPageSelected moves currentPage and redraws, and every pager callback is
 * passed on to the listener given through setOnPageChangeListener. Both the size and the spacing
 * come from radius: each page takes a slot three radii wide. setViewPager must run before
 * setCurrentItem, because setCurrentItem goes through the pager.
 */
package com.welsanex.LoginActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

// One circle a page of the bound ViewPager, the current page filled
public class CirclePageIndicator extends View implements PageIndicator {

	private final float radius;
	private final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintCurrent = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// radius is 4 dp in pixels. At density 2 it is 8 px, and the outline stroke is 8/3, about
		// 2.67 px.
		radius = 4 * getResources().getDisplayMetrics().density;
		paintPage.setStyle(Paint.Style.STROKE);
		paintPage.setStrokeWidth(radius / 3);
		paintPage.setColor(0xFFB73E5C);
		paintCurrent.setStyle(Paint.Style.FILL);
		paintCurrent.setColor(0xFFB73E5C);
	}

	private int getCount() {
		// With no pager or no adapter the count is 0, so onMeasure keeps only the padding and
		// onDraw paints nothing.
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Three pages at radius 8 need 3 * 3 * 8 = 72 px plus padding. resolveSize lets the
		// parent's spec cap or override this.
		int width = (int) (getPaddingLeft() + getPaddingRight() + getCount() * 3 * radius);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		// Centres the row in the whole view width, without the horizontal padding, then steps 1.5
		// radii into the first slot. At width 100, 3 pages and radius 8: (100 - 72) / 2 + 12 = 26,
		// so the centres are 26, 50 and 74.
		float left = (getWidth() - count * 3 * radius) / 2 + 1.5f * radius;
		float cy = getPaddingTop() + radius;
		for (int i = 0; i < count; i++) {
			// currentPage starts at 0, so the first circle is filled before any page is selected.
			canvas.drawCircle(left + i * 3 * radius, cy, radius, i == currentPage ? paintCurrent : paintPage);
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Replaces the single listener the pager held before. Callers who need page events must
		// register them here through setOnPageChangeListener.
		viewPager.setOnPageChangeListener(this);
		requestLayout();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// Needs setViewPager first, because viewPager is null until then. currentPage changes only
		// when the pager reports the selection back through onPageSelected.
		viewPager.setCurrentItem(item);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		// A re-layout is needed as well as a redraw, because the measured width grows with the
		// page count.
		requestLayout();
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
