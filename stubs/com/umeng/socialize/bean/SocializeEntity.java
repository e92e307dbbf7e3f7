// Stand-in for Umeng share's com.umeng.socialize.bean.SocializeEntity: the share's details, none kept here.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
