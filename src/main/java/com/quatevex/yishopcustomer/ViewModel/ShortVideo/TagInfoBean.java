package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class TagInfoBean {
}
