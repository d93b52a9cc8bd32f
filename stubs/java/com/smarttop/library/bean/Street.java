// Stand-in for the smartTop address selector's Street bean.
package com.smarttop.library.bean;

public class Street {
    public String name;
}
