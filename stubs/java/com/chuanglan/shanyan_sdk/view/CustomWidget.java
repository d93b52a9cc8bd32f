// Stand-in for the ShanYan SDK's CustomWidget: type only.
package com.chuanglan.shanyan_sdk.view;

public class CustomWidget {
}
