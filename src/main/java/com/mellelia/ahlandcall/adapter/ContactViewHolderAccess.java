package com.mellelia.ahlandcall.adapter;

// Empty marker class.
class ContactViewHolderAccess {
}
