package com.quatevex.yishopcustomer.ViewModel;

public class DetailModel {
}
