/*
 * SendMessage calls the Unity method spelled exactly like the constant.
 */
package com.zhwq.sstx;

/** Each names the Unity method that receives it. */
public enum MessageType {
	ON_LOGIN, ON_LOGOUT, ON_CHANGE_USER
}
