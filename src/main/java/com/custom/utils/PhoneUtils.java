/*
 * Normalizes and checks phone numbers, verification codes and passwords.
 */
package com.custom.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {
  /**
   * Trims and strips spaces and hyphens, so "138-1234 5678" becomes "13812345678"; null or empty
   * input comes back unchanged.
   */
  public static String normalizePhone(String phone){

    if(!TextUtils.isEmpty(phone)){

      phone = phone.trim().replace(" ","");
      if(phone.contains("-"))
        phone = phone.replace("-", "");
      
      if(phone.contains("-"))
        phone = phone.replace("-", "");
    }
  
    return phone;
  
  }

  public static boolean isValidPhone(String phone){
    // Accepts exactly 11 digits after normalizing, beginning 13, 14, 15, 17 or 18; the example
    // above passes.
    return !TextUtils.isEmpty(phone) && Pattern.compile("^((14[0-9])|(13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$").matcher(normalizePhone(phone)).matches();
  }

  public static boolean isServiceNumber(String phoneNumber)
  {
    // Matches 400 followed by seven digits, with no normalizing, so a hyphenated form does not
    // match.
    return Pattern.compile("^(400\\d{7})$").matcher(phoneNumber).matches();
  }

  public static boolean isSixDigitCode(String password)
  {
    return (!TextUtils.isEmpty(password)) && (password.length() == 6);
  }

  public static boolean isValidPassword(String password)
  {
    return (!TextUtils.isEmpty(password)) && (password.length() >= 6) && (password.length() <= 16);
  }
}
