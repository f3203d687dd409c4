package com.huawei.mobilePartner.business.telephoneBook.commserver; public class CommonMethodByTelBook  {}
