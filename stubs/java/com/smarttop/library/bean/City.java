// Stand-in for the smartTop address selector's City bean.
package com.smarttop.library.bean;

public class City {
    public String name;
}
