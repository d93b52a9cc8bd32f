// Stand-in for the smartTop address selector's County bean.
package com.smarttop.library.bean;

public class County {
    public String name;
}
