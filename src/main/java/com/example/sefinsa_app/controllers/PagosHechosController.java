/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.example.sefinsa_app.controllers;

public class PagosHechosController {
}
