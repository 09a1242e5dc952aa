/*
 * Serializable holder for exchange fields: whether exchange is allowed and its message, counts, an
 * image, and start and end times.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.io.Serializable;

public class AttributeIntegralModel implements Serializable {

    public boolean can_exchange;
    public String can_exchange_msg;
    public String exch_number;
    public String goods_number;
    public String goods_integral;
    public String goods_image;
    /**
     * The times are boxed Long, so unlike long they can hold null.
     */
    public Long start_time;
    public Long end_time;
}
