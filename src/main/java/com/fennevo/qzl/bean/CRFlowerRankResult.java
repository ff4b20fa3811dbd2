package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.Profile;
import java.util.List;

/**
 * Flower ranking of a chat room.
 */
public class CRFlowerRankResult extends BaseModel {

    private List<FlowerRank> content;

    public List<FlowerRank> getContent() {
        return content;
    }

    public static class FlowerRank extends BaseModel {
        private Profile profile;
        private int gift;

        public Profile getProfile() {
            return profile;
        }

        public int getGift() {
            return gift;
        }
    }
}
