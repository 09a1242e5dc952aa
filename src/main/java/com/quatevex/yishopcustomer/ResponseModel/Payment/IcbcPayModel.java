package com.quatevex.yishopcustomer.ResponseModel.Payment;

/**
 * Payment parameters are kept as received strings, and nothing here is computed on the client.
 */
public class IcbcPayModel {
//    服务参数（接口名字)
    public String interfaceName;

//    服务版本 1.0.* 格式
    public String interfaceVersion;

//    交易数据
    public String tranData;

//    签名数据
    public String merSignMsg;

//    证书ID
    public String merCert;
}
