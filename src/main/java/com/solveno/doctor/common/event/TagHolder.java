/*
 * Bundles a position with an untyped tag and data object; the position is set at construction and
 * can be changed later, while tag and data stay null until their setters are called.
 */
package com.solveno.doctor.common.event;

public class TagHolder {
	//传递数据 tag
    private Object tag;
    //传递的数据源 data
    private Object data;
    private int position;
    
    public TagHolder(int position) {
    	this.position = position;
    }
    
    public int getPosition() {
		return position;
	}
    
    public void setPosition(int position) {
		this.position = position;
	}
    
    public Object getTag() {
		return tag;
	}
    
    public void setTag(Object tag) {
		this.tag = tag;
	}
    
    public Object getData() {
		return data;
	}
    
    public void setData(Object data) {
		this.data = data;
	}

}
