package com.fensarel.lbsguard.app.net.bean;

import java.io.Serializable;

/**
 * 所有网络bean的根，可序列化以便放入Intent和SharedPreferences
 */
public class BaseJson implements Serializable {
}
