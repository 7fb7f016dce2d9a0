package com.example.hxjblinklibrary.blinkble.entity.reslut;

public class RfSignRegResult {
}
