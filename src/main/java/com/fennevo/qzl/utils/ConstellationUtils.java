/*
 * Builds the star-sign lists and the 30-day sign-in calendar. Two private builders each return
 * twelve new SignConstellation objects in the same sign order, starting at 水瓶座: one with
 * isSelected false and one with isSelected true, each with its own resourceId values.
 * getConstellations splices the two lists by position, getConstellation picks one selected entry
 * by month, and buildSignCalendar puts that entry's name on the last day. No state is kept between
 * calls, so every result is new and can be changed by the caller.
 */
package com.fennevo.qzl.utils;

import com.fennevo.qzl.bean.SignCalendar;
import com.fennevo.qzl.bean.SignConstellation;
import com.fennevo.qzl.enums.CalendarEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 星座相关工具类
 */
public class ConstellationUtils {

    //获取全部星座（未选中状态）
    private static List<SignConstellation> getConstellationList(){
        // Each call creates new objects. The sign order here must match
        // getDefaultConstellationList position by position, because getConstellations mixes the
        // two lists by index.
        List<SignConstellation> datas = new ArrayList<SignConstellation>();
        SignConstellation constellation1 = new SignConstellation();
        constellation1.name = "水瓶座";
        constellation1.resourceId = 2130837685;
        constellation1.isSelected = false;

        SignConstellation constellation2 = new SignConstellation();
        constellation2.name = "双鱼座";
        constellation2.resourceId = 2130837699;
        constellation2.isSelected = false;

        SignConstellation constellation3 = new SignConstellation();
        constellation3.name = "白羊座";
        constellation3.resourceId = 2130837687;
        constellation3.isSelected = false;

        SignConstellation constellation4 = new SignConstellation();
        constellation4.name = "金牛座";
        constellation4.resourceId = 2130837705;
        constellation4.isSelected = false;

        SignConstellation constellation5 = new SignConstellation();
        constellation5.name = "双子座";
        constellation5.resourceId = 2130837691;
        constellation5.isSelected = false;

        SignConstellation constellation6 = new SignConstellation();
        constellation6.name = "巨蟹座";
        constellation6.resourceId = 2130837693;
        constellation6.isSelected = false;

        SignConstellation constellation7 = new SignConstellation();
        constellation7.name = "狮子座";
        constellation7.resourceId = 2130837697;
        constellation7.isSelected = false;

        SignConstellation constellation8 = new SignConstellation();
        constellation8.name = "处女座";
        constellation8.resourceId = 2130837707;
        constellation8.isSelected = false;

        SignConstellation constellation9 = new SignConstellation();
        constellation9.name = "天秤座";
        constellation9.resourceId = 2130837695;
        constellation9.isSelected = false;

        SignConstellation constellation10 = new SignConstellation();
        constellation10.name = "天蝎座";
        constellation10.resourceId = 2130837701;
        constellation10.isSelected = false;

        SignConstellation constellation11 = new SignConstellation();
        constellation11.name = "射手座";
        constellation11.resourceId = 2130837703;
        constellation11.isSelected = false;

        SignConstellation constellation12 = new SignConstellation();
        constellation12.name = "摩羯座";
        constellation12.resourceId = 2130837689;
        constellation12.isSelected = false;

        // The add order sets the indices: 0 is 水瓶座 and 11 is 摩羯座.
        datas.add(constellation1);
        datas.add(constellation2);
        datas.add(constellation3);
        datas.add(constellation4);
        datas.add(constellation5);
        datas.add(constellation6);
        datas.add(constellation7);
        datas.add(constellation8);
        datas.add(constellation9);
        datas.add(constellation10);
        datas.add(constellation11);
        datas.add(constellation12);
        return datas;
    }

    /**
     * 获取星座集合
     * @param selectedSize 已选个数
     */
    public static List<SignConstellation> getConstellations(int selectedSize){
        List<SignConstellation> constellationList;
        // Values of zero or below give all twelve unselected, and values of twelve or above give
        // all twelve selected, so any int is accepted.
        if(selectedSize <=0){
            constellationList = getConstellationList();
        } else if(selectedSize >=12){
            constellationList = getDefaultConstellationList();
        } else{
            // Example: selectedSize 3 takes indices 0 to 2 (水瓶座, 双鱼座, 白羊座) from the selected list
            // and indices 3 to 11 from the unselected list. This is correct only because both
            // lists share the same order.
            constellationList = new ArrayList<>();
            List<SignConstellation> dataUnselected = getConstellationList();
            List<SignConstellation> dataSelected = getDefaultConstellationList();
            for(int i = 0;i < selectedSize;i++){
                constellationList.add(dataSelected.get(i));
            }
            for(int i = selectedSize;i < 12;i++){
                constellationList.add(dataUnselected.get(i));
            }
        }
        return constellationList;
    }


    /**
     * 构建签到日历
     * 共30天 每第7天为奖励日 第三十天为最后一天并显示当月星座
     */
   public static List<SignCalendar> buildSignCalendar(int signedDays,int month){
       // The month is resolved before the loop and clamped by getConstellation, so an out-of-range
       // month still yields a sign name.
       SignConstellation constellation = getConstellation(month);

       List<SignCalendar> datas = new ArrayList<SignCalendar>();
       // Each day starts NORMAL, and days 7, 14, 21 and 28 become PRIZE. The signed check runs
       // after that, so a signed prize day shows SIGNED. Example: signedDays 8 gives days 1 to 8
       // SIGNED, days 14, 21 and 28 PRIZE, and the rest NORMAL.
       for(int i = 0;i < 30;i++){
           SignCalendar calendar = new SignCalendar();
           calendar.status = CalendarEnum.NORMAL;
           // The name is the 1-based day number as text.
           calendar.name = (i+1) + "";
           if((i+1)%7 ==0){
               calendar.status = CalendarEnum.PRIZE;
           }
           //表示已经签到
           if(i < signedDays){
               calendar.status = CalendarEnum.SIGNED;
           }
           datas.add(calendar);
       }

       //最后一天显示星座
       SignCalendar lastCalendar1 = datas.get(29);
       lastCalendar1.name = constellation.name;
       lastCalendar1.status = CalendarEnum.LAST_DAY;
       //签满30天标记为已领取
       if(signedDays == 30){
           lastCalendar1.isReceived = true;
       }
       return datas;
   }



    /**
     * 获取星座
     * @param month  当前时间月份
     */
    public static SignConstellation getConstellation(int month){
        int i;
        // month + 1 <= 1 means month <= 0, and month + 1 >= 12 means month >= 11; between those,
        // the month is used directly as the index. So month is zero-based: 0 gives 水瓶座, 3 gives
        // 金牛座, 11 gives 摩羯座, and out-of-range values such as -1 or 12 land on the end signs.
        if (month + 1 <= 1) {
            i = 0;
        } else if (month + 1 >= 12) {
            i = 11;
        } else {
            i = month;
        }
        // A full list of twelve is built just to return one entry.
        return getDefaultConstellationList().get(i);
    }


    /**
     * Same signs as getConstellationList, but with isSelected true and different resourceId
     * values. The variables are not numbered in sign order, so the add calls below, not the
     * variable numbers, set each position.
     */
    private static List<SignConstellation> getDefaultConstellationList(){
        List<SignConstellation> datas = new ArrayList<SignConstellation>();
        SignConstellation constellation1 = new SignConstellation();
        constellation1.name = "白羊座";
        constellation1.resourceId = 2130837688;
        constellation1.isSelected = true;

        SignConstellation constellation2 = new SignConstellation();
        constellation2.name = "处女座";
        constellation2.resourceId = 2130837708;
        constellation2.isSelected = true;

        SignConstellation constellation3 = new SignConstellation();
        constellation3.name = "金牛座";
        constellation3.resourceId = 2130837706;
        constellation3.isSelected = true;

        SignConstellation constellation4 = new SignConstellation();
        constellation4.name = "巨蟹座";
        constellation4.resourceId = 2130837694;
        constellation4.isSelected = true;

        SignConstellation constellation5 = new SignConstellation();
        constellation5.name = "摩羯座";
        constellation5.resourceId = 2130837690;
        constellation5.isSelected = true;

        SignConstellation constellation6 = new SignConstellation();
        constellation6.name = "射手座";
        constellation6.resourceId = 2130837704;
        constellation6.isSelected = true;

        SignConstellation constellation7 = new SignConstellation();
        constellation7.name = "狮子座";
        constellation7.resourceId = 2130837698;
        constellation7.isSelected = true;

        SignConstellation constellation8 = new SignConstellation();
        constellation8.name = "双鱼座";
        constellation8.resourceId = 2130837700;
        constellation8.isSelected = true;

        SignConstellation constellation9 = new SignConstellation();
        constellation9.name = "双子座";
        constellation9.resourceId = 2130837692;
        constellation9.isSelected = true;

        SignConstellation constellation10 = new SignConstellation();
        constellation10.name = "水瓶座";
        constellation10.resourceId = 2130837686;
        constellation10.isSelected = true;

        SignConstellation constellation11 = new SignConstellation();
        constellation11.name = "天秤座";
        constellation11.resourceId = 2130837696;
        constellation11.isSelected = true;

        SignConstellation constellation12 = new SignConstellation();
        constellation12.name = "天蝎座";
        constellation12.resourceId = 2130837702;
        constellation12.isSelected = true;

        //从水瓶座起按星座顺序排列
        datas.add(constellation10);
        datas.add(constellation8);
        datas.add(constellation1);
        datas.add(constellation3);
        datas.add(constellation9);
        datas.add(constellation4);
        datas.add(constellation7);
        datas.add(constellation2);
        datas.add(constellation11);
        datas.add(constellation12);
        datas.add(constellation6);
        datas.add(constellation5);
        // Index 0 is 水瓶座 and index 11 is 摩羯座, matching getConstellationList at every index.
        return datas;
    }
}
