/*
 * Applies a region picked on TeamEditActivity. The first argument is an AreaData: its province and
 * city names are shown in regionText at once. Its province and city ids go, with the team id, into
 * a JSON body passed to access$2300. Null or empty args change nothing.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.bean.AreaData;

import org.json.JSONException;
import org.json.JSONObject;

class TeamEditAreaCallback implements ClickCallback
{
    final TeamEditActivity activity;

    TeamEditAreaCallback(TeamEditActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args) 
    {
        if (!ArgUtils.isNullOrEmpty(args)) {
            AreaData data = (AreaData)args[0];
            activity.regionText.setText(data.provinceName + " " + data.cityName);

            JSONObject body = new JSONObject();

            // A JSONException is only printed, and the body as built so far is still passed on
            // below.
            try {
                body.put("id", activity.team.getId());
                body.put("province", data.provinceId);
                body.put("city", data.cityId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            TeamEditActivity.access$2300(activity, body);
        }
    }
}
