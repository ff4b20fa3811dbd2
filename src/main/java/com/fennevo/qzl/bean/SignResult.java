package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

/**
 * Daily sign-in state.
 */
public class SignResult extends BaseModel {

    private Sign content;

    public Sign getContent() {
        return content;
    }

    public static class Sign extends BaseModel {
        /** Already signed in today. */
        private boolean sign;
        private int award;
        private int awardExp;
        private int awardFlowers;
        private int cycleTimes;
        private int recentTimes;

        public boolean isSign() {
            return sign;
        }

        public int getAward() {
            return award;
        }

        public int getAwardExp() {
            return awardExp;
        }

        public int getAwardFlowers() {
            return awardFlowers;
        }

        public int getCycleTimes() {
            return cycleTimes;
        }

        public int getRecentTimes() {
            return recentTimes;
        }
    }
}
