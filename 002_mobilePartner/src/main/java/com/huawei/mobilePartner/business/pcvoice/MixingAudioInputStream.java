package com.huawei.mobilePartner.business.pcvoice; public class MixingAudioInputStream  {}
