package com.prilazo.alto.service;

/**
 * DataBinding: this class is used by the databinding library to set the binding info for xml files, It is overwritten by the generated class with the same name.
 */
public class DataBindingTriggerClass {
}
