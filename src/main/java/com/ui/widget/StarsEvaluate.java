/*
 * Row of star images showing a rating. The XML constructor reads the star settings, loads the on
 * and off bitmaps, and calls setVal, which rebuilds the row. When clickable, touch moves and
 * releases turn the touch x into a level. updateStars repaints only when that level changed.
 */
package com.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.custom.utils.BitmapLoader;
import com.fennevo.qzl.R;

import java.util.ArrayList;
import java.util.List;

public class StarsEvaluate extends LinearLayout  {
	Bitmap starOn;
	Bitmap starOff;
	
	Context context;
	List<ImageView> starViews = new ArrayList<ImageView>();

	int starCount;
	int currentLevel = 0;
	int starWidth;
	int starHeight;
	int starMargin;
	boolean clickable;
	 	
    public StarsEvaluate(Context context, AttributeSet attrs) {
         super(context, attrs);
         initAttrs(context, attrs);
    }
        
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Returning true when clickable claims ACTION_DOWN, so the later move and up events
    	// arrive; the down event itself sets no level.
    	boolean consume = true;
    	if (!clickable) {
    		consume = super.onTouchEvent(event);
    	} else {
	    	switch (event.getAction()) {
	    	case MotionEvent.ACTION_MOVE:
	    	case MotionEvent.ACTION_UP:
	    	case MotionEvent.ACTION_CANCEL:
	    		updateFromTouch(event.getRawX());
	    		break;
	    	}
    	}
    			
        return consume;
    }
    
    /**
     * Update view by estimate touched x coordination.
     * 
     * @param touchX
     */
    private void updateFromTouch(float touchX) {
    	int[] location = new int[2];
    	getLocationOnScreen(location);

    	// Each step is starWidth plus the margin shared over the stars, in integer math. Width 15,
    	// margin 5 and five stars give 15 + 20/5 = 19. A touch 40px right of the view's screen
    	// edge gives 40/19 = 2, plus 1, which is level 3. The result is clamped to 1..starCount.
    	int touchLevel = (int) ((touchX - location[0]) / (starWidth + starMargin * (starCount - 1) / starCount)) + 1;
    	
    	touchLevel = (touchLevel < 1) ? 1 : ((touchLevel > starCount) ? starCount : touchLevel);
    	
    	
    	updateStars(touchLevel);
    }
    
    private void updateStars(int starLevel) {  
    	if (currentLevel != starLevel) {

	    	currentLevel = starLevel;
			
	    	for(int i = 0; i < starViews.size(); i++) {
	    		ImageView iv = starViews.get(i);     		
	    		if (i < currentLevel) {
	    			iv.setImageBitmap(starOn);
	    		} else {
	    			iv.setImageBitmap(starOff);
	    		}
	    	}
        }
    }
    
    private void initAttrs(Context context, AttributeSet attrs) {
    	this.context = context;
    	
    	// Attributes are read by position, so indices 0 to 5 must follow LineStarsRes order.
    	// Defaults: five stars, value 0, 15px by 15px, 5px margin, not clickable.
    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineStarsRes);
        starCount = a.getInt(0, 5);
        int val = a.getInt(1, 0);
        starWidth = a.getDimensionPixelSize(2, 15);
        starHeight = a.getDimensionPixelSize(3, 15);
        starMargin= a.getDimensionPixelSize(4, 5);
        clickable = a.getBoolean(5, false);
            
        a.recycle();
        
        // If a load throws, the exception is swallowed and that bitmap stays null.
        try {
        	starOn = BitmapLoader.loadBitmapFromResource(context, R.drawable.comment_on);
            starOff = BitmapLoader.loadBitmapFromResource(context, R.drawable.comment_off);
        } catch(Exception e) {            
            
        }
        setVal(val);
    }
    
    @Override 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
    } 
    
    /**
     * Values above starCount are capped, and zero or less shows every star off; all star views are
     * removed and reinflated on each call.
     */
    public void setVal(int val) {
    	
    	if (val > starCount)
    		val = starCount;
    	
    	currentLevel = val;
    	starViews.clear();
    	this.removeAllViews();
    	
    	for(int i = 0; i < starCount; i++)
    	{
    		View v = LayoutInflater.from(context).inflate(R.layout.evaluate_item, null);
    		ImageView iv = (ImageView)v.findViewById(R.id.iv_evaluate);
    		// The cast requires the ImageView's parent in evaluate_item to be a LinearLayout. Only
    		// stars after the first get a left margin.
    		LinearLayout.LayoutParams lp = (LayoutParams) iv.getLayoutParams();
    		lp.width = starWidth;
    		lp.height = starHeight;
    		if (i != 0)
    			lp.leftMargin = starMargin;
    		
    		if (i < val)
    			iv.setImageBitmap(starOn);
    		else
    			iv.setImageBitmap(starOff);
    		
    		starViews.add(iv);
			this.addView(v);
    	}
    }
    
    /**
     * Null shows one star; other values are truncated, so 3.7 shows three.
     */
    public void setVal(Float val) {
    	if (val == null)
    		setVal(1);
    	else
    		setVal(val.intValue());
    }
    

}
