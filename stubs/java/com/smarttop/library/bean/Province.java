// Stand-in for the smartTop address selector's Province bean.
package com.smarttop.library.bean;

public class Province {
    public String name;
}
