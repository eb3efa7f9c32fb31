package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the request
 * that destroys the token of its header (operation DestroyToken).
 */
public class DestroyToken {

}
