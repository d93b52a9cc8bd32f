// Stand-in for the ShanYan SDK's CustomLayout: type only.
package com.chuanglan.shanyan_sdk.view;

public class CustomLayout {
}
