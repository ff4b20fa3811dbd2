/*
 * Routes the photo-source choice on TeamEditActivity. The first argument is a BaseEnum compared
 * with PicsEnum codes: PICK_PHOTO opens the gallery and TAKE_PHOTO opens the camera. Null or empty
 * args, or any other value, are ignored.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cenums.BaseEnum;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.enums.PicsEnum;

class TeamEditPicSelectCallback implements ClickCallback
{
    final TeamEditActivity activity;

    TeamEditPicSelectCallback(TeamEditActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        if (!ArgUtils.isNullOrEmpty(args)) {
            BaseEnum be = (BaseEnum)args[0];

            if (PicsEnum.compareCode(PicsEnum.PICK_PHOTO, be.getValue())) {
                activity.openGallery();
            } else if(PicsEnum.compareCode(PicsEnum.TAKE_PHOTO, be.getValue())) {
                activity.openCamera();
            }
        }
    }
}
