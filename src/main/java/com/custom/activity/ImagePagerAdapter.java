/*
 * Pager adapter that shows one zoomable PhotoView for each URL in the activity's imageUrls array.
 * Each page first shows a placeholder bitmap, which the activity holds and loads from a resource
 * on first use. It then asks the user manager's image loader to fetch the real image into the
 * view, which is tagged with its URL. Pages are added to and removed from the container directly,
 * and the view itself serves as the page key.
 */
package com.custom.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.custom.account.UserManager;
import com.custom.lib.R;
import com.custom.utils.AsyncImageLoader;
import com.custom.utils.BitmapLoader;

import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends PagerAdapter {

    final UViewImgActivity activity;

    ImagePagerAdapter(UViewImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Valid only after onCreate has split the URL list; the adapter is attached only in that
        // case.
        return activity.imageUrls.length;
    }

    public View createPhotoView(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // Loaded once and then shared by every page; the activity recycles it in onDestroy.
        if (activity.placeholderBitmap == null) {
            activity.placeholderBitmap = BitmapLoader.loadBitmapFromResource(activity.mContext, R.drawable.avatar_def);
        }
        photoView.setImageBitmap(activity.placeholderBitmap);
        photoView.setTag(activity.imageUrls[position]);
        AsyncImageLoader piccLoader = UserManager.getInstance().getImageProcessor(activity.mContext);
        piccLoader.loadImage(photoView, activity.imageUrls[position], piccLoader, activity);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPhotoView(container, position);
    }
}
